package zenlatec.events;

import app.util.EventBus;

public class CountBroadcaster {

    public interface CountListener { void onCount(int count); }

    public static EventBus<CountListener> listeners = new EventBus<>();

    /**
     * Same delivery as IntBroadcaster, but through its own bus and listener type.
     */
    public static void broadcast(int count) {
        for (CountListener listener : listeners.getAll()) {
            listener.onCount(count);
        }
    }
}
