/*
 * doInBackground returns the string of d. onPostExecute passes that result, with e_4, to w().j of
 * each client from c_2.e().c() whose v() is in c, then runs the parent's handling.
 */
package e.f.a.a.a.l.c;

import e.f.a.a.a.d.h_2;

import e.f.a.a.a.h.c_2;

import java.util.HashSet;

import org.json.JSONObject;

public class e_2 extends a {

    public e_2(b_2.b_3 listener, HashSet<String> keys, JSONObject data, long timeOut) {
        super(listener, keys, data, timeOut);
    }

    @Override
    public void onPostExecute(String result) {
        e(result);
        super.onPostExecute(result);
    }

    @Override
    public String doInBackground(Object... objects) {
        return d.toString();
    }

    public final void e(String result) {
        c_2 requestManager = c_2.e();

        // A null from c_2.e() skips the loop.
        if (requestManager != null) {

            for (h_2 client : requestManager.c()) {

                if (c.contains(client.v()))

                    client.w().j(result, e_4);
            }

        }
    }

}
