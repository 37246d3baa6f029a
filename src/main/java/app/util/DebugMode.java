/*
 * isDebugEnabled just returns the constant flag, which is false.
 */
package app.util;

/**
 * Whether the game runs as a debug build; a release build does not.
 */
public class DebugMode {
    public static final boolean ENABLED = false;

    public static boolean isDebugEnabled() {
        return ENABLED;
    }
}
