/*
 * Keeps one shared static bus of refresh listeners; broadcast calls invoke on each listener
 * returned by listeners.getAll(), with no payload.
 */
package zenlatec.events;

import app.util.EventBus;

public class RefreshBroadcaster {
    public interface RefreshListener { void invoke(); }
    public static EventBus<RefreshListener> listeners = new EventBus<>();

    public static void broadcast() {
        for (RefreshListener listener : listeners.getAll()) {
            listener.invoke();
        }
    }
}
