/*
 * Empties the static listener bus of all six event classes in one call, so later dispatches reach
 * no listener until new ones register.
 */
package app.events3;

public class EventReset {

    public static void resetAll() {
        PlainEvents.listeners.clear();
        ActionEvents.listeners.clear();
        SignalEvents.listeners.clear();
        GameStatusEvents.listeners.clear();
        IntEvents.listeners.clear();
        FloatEvents.listeners.clear();
    }

}
