/*
 * Declares the platform's ad, rating, banner and event-tracking calls. showReward and
 * showFullscreen report back through a one-method callback whose flag tells whether the reward was
 * earned or the ad shown.
 */
package app.platform.services;

import com.badlogic.gdx.utils.JsonValue;

/**
 * The platform's ads and analytics, as Analytics reaches them through GameListener.adsService.
 */
public interface AdsService {
    interface RewardCallback {
        void onComplete(boolean rewarded);
    }

    interface FullscreenCallback {
        void onComplete(boolean shown);
    }

    void trackEvent(String name, JsonValue data);

    void setProperty(String name, String value);

    boolean isReady();

    void showReward(RewardCallback callback);

    void showFullscreen(FullscreenCallback callback);

    void showRate();

    void showBanner(boolean visible);
}
