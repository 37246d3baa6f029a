/*
 * Wraps the match-stick DataStore in a lazily created singleton hub. Its reads and writes go
 * through store.data, which exists only once register has run from SolmeVelScreen's constructor.
 * completeLevel advances the level, then refresh saves and notifies every subscribed path.
 */
package app.solmevel.progress;

import app.config.ConfigRepository;
import app.events.EventHub;

/**
 * The match-stick progress: the current level, saved under "solmeVel". SolmeVelScreen registers
 * its store.
 */
public class LevelProgress extends EventHub<SolmeVelDataStore> {

    public static LevelProgress instance;

    public static LevelProgress getInstance() {
        if (instance == null)
            instance = new LevelProgress();
        return instance;
    }

    public int getCurrentLevel() {
        return store.data.currentLevel;
    }

    /**
     * Completing the current level makes the next one current; the last level stays current, and
     * replaying an earlier level changes nothing.
     */
    public void completeLevel(int levelId) {
        // With levels 1..20: at current 4, completing 4 moves it to 5; completing 3 leaves it at
        // 4; completing 20 at current 20 finds no row 21, so it stays at 20.
        if (store.data.currentLevel == levelId
                && ConfigRepository.getInstance().solmeVelLevelCf.getById(levelId + 1) != null) {
            store.data.currentLevel = levelId + 1;
        }
        // Runs on every call, so the data is saved and listeners are notified even when nothing
        // changed.
        refresh();
    }
}
