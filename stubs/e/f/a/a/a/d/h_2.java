package e.f.a.a.a.d;

/* Stand-in for the ad-measurement SDK's client: its key and the receiver that results go to. */
public class h_2 {
    public interface Receiver {
        void j(String result, long timeOut);

        void p(String result, long timeOut);
    }

    private final String key;
    private final Receiver receiver;

    public h_2(String key, Receiver receiver) {
        this.key = key;
        this.receiver = receiver;
    }

    public String v() {
        return key;
    }

    public Receiver w() {
        return receiver;
    }
}
