/*
 * Keeps one shared static bus of int listeners; broadcast passes the same value to each listener
 * returned by listeners.getAll().
 */
package zenlatec.events;

import app.util.EventBus;

public class IntBroadcaster {

    public interface IntListener { void onValue(int value); }

    public static EventBus<IntListener> listeners = new EventBus<>();

    public static void broadcast(int value){
        for (IntListener listener : listeners.getAll()) {
            listener.onValue(value);
        }
    }

}
