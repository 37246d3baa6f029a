/*
 * Shared static registry of no-argument listeners; fireAll calls invoke on each listener returned
 * by getAll.
 */
package app.events2;

import app.util.EventBus;

public class Signals
{
    public interface Listener
    {
        void invoke();
    }

    public static EventBus<Listener> listeners = new EventBus<>();

    public static void fireAll()
    {
        for ( Listener listener : listeners.getAll() )
        {
            listener.invoke();
        }
    }
}
