package app.events3;

import app.util.EventBus;

// SignalEvents: void params, no returns
    // Sự kiện không tham số - Không trả về - Tín hiệu
public class SignalEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    /**
     * Runs every registered listener in turn. If none are registered, dispatching is simply a
     * no-op.
     */
    public static void dispatch() {
        for (var listener : listeners.getAll()) {
            listener.invoke();
        }
    }

    public interface Listener {
        void invoke();
    }
}
