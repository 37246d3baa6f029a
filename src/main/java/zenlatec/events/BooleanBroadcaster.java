/*
 * Keeps one shared static bus of boolean listeners; broadcast hands the same value to each
 * listener returned by listeners.getAll(), in turn.
 */
package zenlatec.events;

import app.util.EventBus;

public class BooleanBroadcaster {
    public interface BooleanListener { void onChanged(boolean value); }

    public static EventBus<BooleanListener> listeners = new EventBus<>();

    public static void broadcast(boolean value) {
        for (BooleanListener listener : listeners.getAll()) {
            listener.onChanged(value);
        }
    }
}
