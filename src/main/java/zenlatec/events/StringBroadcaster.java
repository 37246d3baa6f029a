/*
 * Sends localized text to listeners on one shared static bus: each method resolves its text
 * through the LocaleAssets bundle once, then hands that same string to each listener from
 * listeners.getAll().
 */
package zenlatec.events;

import app.asset.LocaleAssets;
import app.util.EventBus;

public class StringBroadcaster {
    public interface StringListener { void onText(String text); }

    public static EventBus<StringListener> listeners = new EventBus<>();

    /**
     * The key is looked up before the loop, so the bundle is read once however many listeners
     * there are.
     */
    public static void broadcastTranslated(String key) {
        String translated = LocaleAssets.getBundle().get(key);
        for (StringListener listener : listeners.getAll()) {
            listener.onText(translated);
        }
    }

    /**
     * The pattern and args go to the bundle's format call once, before any listener runs.
     */
    public static void broadcastFormatted(String pattern, Object... args) {
        String formatted = LocaleAssets.getBundle().format(pattern, args);
        for (StringListener listener : listeners.getAll()) {
            listener.onText(formatted);
        }
    }
}
