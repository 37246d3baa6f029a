package app.events3;

import app.util.EventBus;

// FloatEvents: with params, no-returns
    // Sự kiện 1 tham số (float) - không trả về
public class FloatEvents {

    public static EventBus<Listener> listeners = new EventBus<>();

    /**
     * The same value goes to every listener, and nothing is called when the list is empty.
     */
    public static void dispatch(float value) {
        for (var listener : listeners.getAll()) {
            listener.invoke(value);
        }
    }

    public interface Listener {
        void invoke(float value);
    }


}
