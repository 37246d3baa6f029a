package e.f.a.a.a.k;

import org.json.JSONObject;

/* Stand-in for the ad-measurement SDK's JSON helper. */
public class c_2 {
    /** whether both hold the same data */
    public static boolean u(JSONObject first, JSONObject second) {
        if (first == null || second == null) return first == second;
        return first.toString().equals(second.toString());
    }
}
