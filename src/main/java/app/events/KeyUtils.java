/*
 * Turns an id into its decimal text, e.g. 12 into "12".
 */
package app.events;

/**
 * The key under which the module stores' Hashtables keep an id's entry.
 */
public class KeyUtils {
    public static String keyFor(int id) {
        return String.valueOf(id);
    }
}
