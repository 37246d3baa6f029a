/*
 * Holds one shared static listener bus and calls each listener returned by getAll, passing nothing
 * and expecting nothing back.
 */
package app.events3;

import app.util.EventBus;

// ActionEvents: void params, no returns
public class ActionEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    public static void dispatch() {
        for (var listener : listeners.getAll()) {
            listener.invoke();
        }
    }

    public interface Listener {
        void invoke();
    }
}
