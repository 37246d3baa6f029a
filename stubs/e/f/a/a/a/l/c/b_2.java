package e.f.a.a.a.l.c;

import android.os.AsyncTask;

import org.json.JSONObject;

/*
 * Stand-in for the ad-measurement SDK's background task base (an outside SDK not had here). Its
 * listener keeps the data last sent.
 */
public abstract class b_2 extends AsyncTask<Object, Void, String> {
    public interface b_3 {
        /** the data last sent */
        JSONObject a();

        /** keeps the data as last sent */
        void a(JSONObject data);
    }

    public final b_3 b;

    public b_2(b_3 listener) {
        this.b = listener;
    }
}
