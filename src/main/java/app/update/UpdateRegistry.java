/*
 * Keeps a static list of Activatables. Once per frame it records the frame time and that time
 * capped at 1/30 s, then calls onUpdate on each registered entry whose active flag is set.
 */
package app.update;

import java.util.ArrayList;

/**
 * The per-frame tick: the game calls update once a frame, which runs onUpdate on every
 * registered Activatable that is active.
 */
public final class UpdateRegistry {
    /** The last frame's time in seconds. */
    public static float delta;
    /** The same, at most 1/30 s, as the stages act with. */
    public static float scaledDelta;

    private static final ArrayList<Activatable> entries = new ArrayList<>();

    /** Registering one that is already in does nothing. */
    public static void register(Activatable activatable) {
        if (!entries.contains(activatable)) entries.add(activatable);
    }

    public static void unregister(Activatable activatable) {
        entries.remove(activatable);
    }

    /** An onUpdate may register or unregister others: this frame runs over the ones in at its start. */
    public static void update(float frameDelta) {
        delta = frameDelta;
        // A 0.1 s frame gives 0.0333; a 0.016 s frame stays 0.016.
        scaledDelta = Math.min(frameDelta, 1 / 30f);
        // Looping over a copy avoids ConcurrentModificationException; an entry deactivated earlier
        // in the same frame is still skipped by its flag.
        for (Activatable activatable : entries.toArray(new Activatable[0])) {
            if (activatable.active) activatable.onUpdate();
        }
    }
}
