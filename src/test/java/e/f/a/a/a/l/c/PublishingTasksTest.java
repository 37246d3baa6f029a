/*
 * Runs the e_2 and f_2 publishing tasks against two h_2 clients in the shared c_2.e() registry,
 * keyed "in" and "out", with a key set holding only "in". Each client's receiver appends its key,
 * the method called, the result string and the timeout to received, so one list shows who got
 * what: e_2 calls j and f_2 calls p. The listener keeps the last data sent in lastSent across both
 * f_2 runs. That stored value is what lets the second, identical run deliver nothing.
 */
package e.f.a.a.a.l.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import e.f.a.a.a.d.h_2;
import e.f.a.a.a.h.c_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The publishing tasks deliver their result to the registry's clients whose key is in their set. */
@RunWith(RobolectricTestRunner.class)
public class PublishingTasksTest {
    private final List<String> received = new ArrayList<>();
    private JSONObject lastSent;

    @Test
    public void theResultGoesToTheClientsInTheSetAndTheSameDataIsSentOnce() throws Exception {
        // The registry is shared across tests, so it is emptied before the two clients are added.
        c_2.e().c().clear();
        c_2.e().c().add(client("in"));
        c_2.e().c().add(client("out"));
        HashSet<String> keys = new HashSet<>(Set.of("in"));
        b_2.b_3 listener = new b_2.b_3() {
            public JSONObject a() { return lastSent; }
            public void a(JSONObject data) { lastSent = data; }
        };

        run(new e_2(listener, keys, new JSONObject("{\"x\":1}"), 5));
        assertEquals(List.of("in j {\"x\":1} 5"), received);

        received.clear();
        run(new f_2(listener, keys, new JSONObject("{\"y\":2}"), 7));
        run(new f_2(listener, keys, new JSONObject("{\"y\":2}"), 7));
        assertEquals(List.of("in p {\"y\":2} 7"), received);
    }

    private h_2 client(String key) {
        return new h_2(key, new h_2.Receiver() {
            public void j(String result, long timeOut) { received.add(key + " j " + result + " " + timeOut); }
            public void p(String result, long timeOut) { received.add(key + " p " + result + " " + timeOut); }
        });
    }

    /** Runs the task's background part on this thread, then its result on the main looper. */
    private static void run(a task) {
        task.executeOnExecutor(Runnable::run);
        // Without idling the main looper the delivered result stays queued and received would
        // still be empty.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
