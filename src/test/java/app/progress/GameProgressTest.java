/*
 * Checks GameProgress against a real preferences store under Robolectric. Gdx.app is a proxy that
 * answers only getPreferences, backed by the Android shared preferences of that name. start stands
 * in for an app launch by dropping the singleton and registering a fresh PlayerDataStore, so every
 * value read after it comes from what was saved. The tests write values, restart, read them back,
 * and subscribe listeners by path.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.velsavan.zenlatec.data.schema.PlayerData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtil;

/** The player's store as GameProgress reaches it: saved in the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public class GameProgressTest {
    @Before
    public void preferencesOnly() {
        // Every Application method other than getPreferences returns null from the proxy, so the
        // code under test may call only that one; the name in args[0] picks the shared-preferences
        // file, opened in mode 0.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Application.class},
                (proxy, method, args) -> method.getName().equals("getPreferences")
                        ? new AndroidPreferences(RuntimeEnvironment.getApplication().getSharedPreferences((String) args[0], 0))
                        : null);
    }

    /** A start of the app: a new hub and store, as GameListener makes them. */
    private GameProgress start() {
        // Clearing the singleton makes getInstance build a new hub, so nothing carries over in
        // memory from one start to the next.
        GameProgress.instance = null;
        GameProgress progress = GameProgress.getInstance();
        progress.register(new PlayerDataStore("player", PlayerData.class), null);
        return progress;
    }

    @Test
    public void theFirstRunStartsFromDefaultsAndChangesSurviveARestart() {
        GameProgress progress = start();
        assertEquals(0, progress.getBoosterAmount());
        assertEquals(1, progress.getCurrentDailyReward());
        assertFalse(progress.isLoginToday());

        progress.addBoosterAmount(3);
        progress.setLoginToday(true);
        progress.setSoundOn(false);

        progress = start();
        // The booster count, the login flag and the sound setting all come back from preferences
        // after the second start.
        assertEquals(3, progress.getBoosterAmount());
        assertTrue(progress.isLoginToday());
        assertFalse(progress.isSoundOn());
    }

    @Test
    public void listenersHearOfTheirPathOnly() {
        GameProgress progress = start();
        List<Object> boosters = new ArrayList<>();
        List<Object> sound = new ArrayList<>();
        progress.subscribe("game/boosterAmount", boosters::add);
        progress.subscribe("setting/isSoundOn", sound::add);

        progress.setBoosterAmount(4);
        progress.setSoundOn(false);

        // Only the last notification is compared, so any notification delivered when subscribing
        // does not affect the check.
        assertEquals(4, boosters.get(boosters.size() - 1));
        assertEquals(List.of(false), sound.subList(sound.size() - 1, sound.size()));
        // The false from the sound change never reaches the booster path.
        assertFalse(boosters.contains(false));
    }

    @Test
    public void aLaterDayClearsTheLoginAndRestartsTheWeekAfterSeven() {
        GameProgress progress = start();
        progress.setLoginToday(true);
        // Six increments from the default of 1 bring the reward to day 7, the last of the week.
        for (int day = 1; day < 7; day++) progress.incrementDailyReward();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Writing the date straight into the store makes the last login yesterday without touching
        // the clock.
        progress.store.put("login/lastLoginDate", DateUtil.format(yesterday.getTime()));

        progress = start();
        assertFalse(progress.isLoginToday());
        // Day 7 followed by a later day sends the reward back to 1.
        assertEquals(1, progress.getCurrentDailyReward());

        progress.setLoginToday(true);
        progress = start();
        assertTrue("the same day keeps the login", progress.isLoginToday());
    }
}
