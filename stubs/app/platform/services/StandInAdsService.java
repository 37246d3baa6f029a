package app.platform.services;

import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the ad and analytics service (an outside ad network, not reachable here): events
 * and properties are kept, a rewarded ad reports that it was watched, a fullscreen ad that it was
 * shown; a rate request is counted and the banner does nothing.
 */
public class StandInAdsService implements AdsService {
    public final List<String> events = new ArrayList<>();
    public final Map<String, String> properties = new LinkedHashMap<>();
    /** How often the player was asked to rate the game. */
    public int rateRequests;

    @Override
    public void trackEvent(String name, JsonValue data) {
        events.add(name + " " + data.toJson(JsonWriter.OutputType.json));
    }

    @Override
    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void showReward(RewardCallback callback) {
        callback.onComplete(true);
    }

    @Override
    public void showFullscreen(FullscreenCallback callback) {
        callback.onComplete(true);
    }

    @Override
    public void showRate() {
        rateRequests++;
    }

    @Override
    public void showBanner(boolean visible) {
    }
}
