/*
 * Keeps listeners in a plain list with no duplicate check, so a listener added twice is called
 * twice.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a value to every listener added to it, in the order they were added.
 */
public class ObjectChannel {
    public interface Listener {
        void invoke(Object value);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    public void dispatch(Object value) {
        // Iterating over a copy lets a listener add listeners during dispatch; those new listeners
        // first hear the next value.
        for (Listener listener : listeners.toArray(new Listener[0])) {
            listener.invoke(value);
        }
    }
}
