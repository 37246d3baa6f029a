package app.events3;

import app.util.EventBus;

// PlainEvents: void-params, no return
    // Sự kiện Không tham số - Không trả về
public class PlainEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    /**
     * Calls each listener that getAll returns, and does nothing when none are registered.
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
