package e.f.a.a.a.l.c;

import org.json.JSONObject;

import java.util.HashSet;

/* Stand-in for the ad-measurement SDK's publishing task base: the keys it goes to, its data and time-out. */
public abstract class a extends b_2 {
    public final HashSet<String> c;
    public final JSONObject d;
    public final long e_4;

    public a(b_2.b_3 listener, HashSet<String> keys, JSONObject data, long timeOut) {
        super(listener);
        this.c = keys;
        this.d = data;
        this.e_4 = timeOut;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
