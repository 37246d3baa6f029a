package app.events3;

import app.util.EventBus;

// IntEvents: with params, no-returns
    // Sự kiện 1 tham số (int) - Không trả về
public class IntEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    /**
     * The same value goes to every listener, and nothing is called when the list is empty.
     */
    public static void dispatch(int value) {
        for (var listener : listeners.getAll()) {
            listener.invoke(value);
        }
    }

    public interface Listener {
        void invoke(int value);
    }


}
