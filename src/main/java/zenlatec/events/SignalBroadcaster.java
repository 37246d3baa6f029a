/*
 * Keeps its own static bus of signal listeners, apart from the refresh bus; broadcast calls invoke
 * on each listener from listeners.getAll().
 */
package zenlatec.events;

import app.util.EventBus;

public class SignalBroadcaster {

    public interface SignalListener {
        void invoke();
    }

    public static EventBus<SignalListener> listeners = new EventBus<>();

    public static void broadcast() {
        for (SignalListener listener : listeners.getAll()) {
            listener.invoke();
        }
    }
}
