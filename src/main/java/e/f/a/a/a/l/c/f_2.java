/*
 * doInBackground returns null when k.c_2.u(d, b.a()) is true. Otherwise it stores d with b.a(d)
 * and returns its string. onPostExecute passes any non-empty result, with e_4, to w().p of each
 * client from c_2.e().c() whose v() is in c.
 */
package e.f.a.a.a.l.c;

import android.text.TextUtils;

import e.f.a.a.a.d.h_2;

import e.f.a.a.a.h.c_2;

import java.util.HashSet;

import org.json.JSONObject;

public class f_2 extends a {

    public f_2(b_2.b_3 listener, HashSet<String> keys, JSONObject data, long timeOut) {
        super(listener, keys, data, timeOut);
    }

    @Override
    public void onPostExecute(String result) {

        if (!TextUtils.isEmpty(result)) e(result);

        super.onPostExecute(result);
    }

    @Override
    public String doInBackground(Object... objects) {

        // skip data that equals what was already sent
        if (e.f.a.a.a.k.c_2.u(d, b.a())) {
            return null;
        }
        // Stored before returning, so the next run compares against this d.
        b.a(d);

        return d.toString();
    }

    public final void e(String result) {

        c_2 requestManager = c_2.e();

        if (requestManager != null) {

            for (h_2 client : requestManager.c()) {

                if (c.contains(client.v()))

                    client.w().p(result, e_4);
            }

        }
    }

}
