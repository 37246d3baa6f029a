/*
 * Exposes player progress and settings as typed getters and setters over the store inherited from
 * EventHub, keyed by slash paths such as game/totalStar or a chapterTable slot. One lazily created
 * shared instance serves callers. Counters follow read, change, write. Most writes then call
 * refresh, while the language, music, sound, last-level and video-ad setters write without it.
 * Level and ad counters also push their new value to Analytics.
 */
package app.progress;

import com.velsavan.zenlatec.data.schema.ChapterData;

import app.events.EventHub;
import app.util.Analytics;

public class GameProgress extends EventHub<PlayerDataStore> {
    public static GameProgress instance;

    public static GameProgress getInstance() {
        if (instance == null) {
            instance = new GameProgress();
        }
        return instance;
    }

    public GameProgress() {

    }

    public void setAppOpenCount(int count) {
        store.preferences().putInt(appOpenCountKey, count);
    }

    public int getAppOpenCount() {
        return store.preferences().getInt(appOpenCountKey);
    }

    /**
     * Key for the app-open count, which lives in the store's raw preferences instead of under a
     * slash path like the other values.
     */
    public final String appOpenCountKey = "appOpenCount";


    /**
     * Adds one with no upper bound here; PlayerDataStore.onLoad resets the value to 1 on a new day
     * once it has reached 7.
     */
    public void incrementDailyReward() {
        int current = getCurrentDailyReward();
        current++;
        store.put("game/currentDailyReward", current);
        refresh();
    }


    public int getBoosterAmount() {
        // Casts the stored object to int, so the key must hold an Integer; if the store returns
        // null, the unboxing throws NullPointerException.
        return (int) store.get("game/boosterAmount");
    }

    public void setBoosterAmount(int amount) {
        store.put("game/boosterAmount", amount);
        refresh();
    }

    /**
     * Has no floor, so 0 becomes -1; a negative value passed to addBoosterAmount lowers the count
     * the same way.
     */
    public void decrementBoosterAmount() {
        int amount = getBoosterAmount();
        amount--;
        setBoosterAmount(amount);
    }

    public void addBoosterAmount(int value) {
        int amount = getBoosterAmount();
        amount += value;
        setBoosterAmount(amount);
    }


    public int getCurrentDailyReward() {
        return (int) store.get("game/currentDailyReward");
    }

    public int getTotalStar() {
        return (int) store.get("game/totalStar");
    }

    public int getCurrentLevel() {
        return (int) store.get("game/currentLevel");
    }

    public int getFullscreenAdsCount() {
        return (int) store.get("game/fullscreenAdsCount");
    }

    public int getVideoAdsCount() {
        return (int) store.get("game/videoAdsCount");
    }


    public void setTotalStar(int totalStar) {
        store.put("game/totalStar", totalStar);
        refresh();
    }

    /**
     * Example: a stored level of 4 becomes 5, and 5 is also sent to Analytics before listeners are
     * refreshed.
     */
    public void incrementCurrentLevel() {
        int currentLevel = getCurrentLevel();
        currentLevel++;
        store.put("game/currentLevel", currentLevel);
        Analytics.setZenlaTecCurrentLevel(currentLevel);
        refresh();
    }

    public void incrementFullscreenAdsCount() {
        int currentCount = getFullscreenAdsCount();
        currentCount++;
        store.put("game/fullscreenAdsCount", currentCount);
        Analytics.setFullScreenCount(currentCount);
        refresh();
    }

    /**
     * Unlike the fullscreen counter, this method does not call refresh, so hub listeners are not
     * notified of the change.
     */
    public void incrementVideoAdsCount() {
        int currentCount = getVideoAdsCount();
        currentCount++;
        store.put("game/videoAdsCount", currentCount);
        Analytics.setVideoCount(currentCount);

    }


    public void setLastPlayLevel(int lastPlayLevel) {
        store.put("game/lastPlayLevel", lastPlayLevel);
        Analytics.setZenlaTecLastLevel(lastPlayLevel);
    }


    public boolean isLoginToday() {
        return (boolean) store.get("login/isLoginToday");
    }

    public void setLoginToday(boolean value) {
        store.put("login/isLoginToday", value);
        refresh();
    }


    public int getLang() {
        return (int) store.get("setting/lang");
    }

    public void setLang(int lang) {
        store.put("setting/lang", lang);
    }


    public boolean isMusicOn() {
        return (boolean) store.get("setting/isMusicOn");
    }

    public void setMusicOn(boolean value) {
        store.put("setting/isMusicOn", value);
    }


    public boolean isSoundOn() {
        return (boolean) store.get("setting/isSoundOn");
    }

    public void setSoundOn(boolean value) {
        store.put("setting/isSoundOn", value);
    }


    /**
     * Looks up slot id in chapterTable and casts the result to ChapterData. saveChapterData writes
     * at chapterData.id, so a saved entry is read back by that same id.
     */
    public ChapterData getChapterData(int id) {
        return (ChapterData) store.getAt("chapterTable", id);
    }

    public void saveChapterData(ChapterData chapterData) {
        store.putAt("chapterTable", chapterData.id, chapterData);
        refresh();
    }


}
