/*
 * Keeps one shared static bus of count listeners; broadcast passes the given chapter id to each
 * listener returned by listeners.getAll().
 */
package zenlatec.events;

import app.util.EventBus;

public class CountBroadcaster {

    public interface CountListener { void onCount(int chapterId); }

    public static EventBus<CountListener> listeners = new EventBus<>();

    public static void broadcast(int chapterId) {
        for (CountListener listener : listeners.getAll()) {
            listener.onCount(chapterId);
        }
    }
}
