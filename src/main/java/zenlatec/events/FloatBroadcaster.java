/*
 * Keeps one shared static bus of float listeners; broadcast passes the same value to each listener
 * returned by listeners.getAll(), in turn.
 */
package zenlatec.events;

import app.util.EventBus;

public class FloatBroadcaster {

    public interface FloatListener { void onValue(float value); }

    public static EventBus<FloatListener> listeners = new EventBus<>();

    public static void broadcast(float value){
        for (FloatListener listener : listeners.getAll()) {
            listener.onValue(value);
        }
    }

}
