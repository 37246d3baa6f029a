/*
 * Static helpers that pass game events, user properties and ad requests to
 * GameListener.adsService. Track methods build a JsonValue object of named fields and send it with
 * an event name, set methods store an int as a string property, and show methods forward ad and
 * rating requests and bump counters in GameProgress when an ad completes. Some methods return
 * early when the service is null, while the track and set methods use it directly and need it set
 * first. debugEnabled switches console echoes of several calls.
 */
package app.util;

import com.badlogic.gdx.utils.JsonValue;

import com.game.core.GameListener;
import app.platform.services.AdsService;
import app.progress.GameProgress;

public class Analytics {
	/**
	 * Public and mutable, so any code can switch the console echoes off at run time.
	 */
	public static boolean debugEnabled = true;

	public Analytics() {
	}

	public static void trackRiverStart(int level) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		GameListener.adsService.trackEvent("riverStart", jsonValue);
	}

	public static boolean isAdsReady() {
		AdsService adsService = GameListener.adsService;
		// A missing service counts as not ready rather than failing.
		if (adsService == null) {
			return false;
		}
		return adsService.isReady();
	}

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static void showRewardAd(final Callback callbackReward, final Callback callbackNotReward) {
		if (GameListener.adsService == null) {
			// With no service neither callback runs, so a caller waiting on one of them gets no
			// answer.
			return;
		}
		if (isAdsReady()) {
			// The completion runs once the ad flow ends, and rewarded then chooses between the two
			// caller callbacks.
			GameListener.adsService.showReward(new AdsService.RewardCallback() {
				@Override
				public void onComplete(boolean rewarded) {
					if (rewarded) {
						// Progress is updated before callbackReward, so the callback already sees
						// the watched ad counted. The booster itself is the caller's to add (the ADS
						// dialog adds it and shows it).
						GameProgress.getInstance().incrementVideoAdsCount();
						// Either caller callback may be null; a null one is skipped.
						if (callbackReward != null) {
							callbackReward.invoke();
						}
					} else {
						if (callbackNotReward != null) {
							callbackNotReward.invoke();
						}
					}
				}
			});
		} else if (callbackNotReward != null) {
			// When the service exists but isn't ready, the not-rewarded path runs at once, before
			// this method returns.
			callbackNotReward.invoke();
		}
	}

	public static void showRate() {
		if (debugEnabled) {
			// The echo comes before the null check, so it prints even when no service is set.
			System.out.println("RATE");
		}
		AdsService adsService = GameListener.adsService;
		if (adsService == null) {
			return;
		}
		adsService.showRate();
	}

	public static void setZenlaTecCurrentLevel(int levelNumber) {
		// The int becomes a string by concatenation, so level 12 is stored as "12".
		GameListener.adsService.setProperty("zenlaTecCurrentLevel", "" + levelNumber);
	}

	public static void setFullScreenCount(int fullscreenCount) {
		GameListener.adsService.setProperty("fullScreenCount", "" + fullscreenCount);
		// Records which counter changed last: 1 after the fullscreen count here, 2 after the video
		// count in setVideoCount.
		setLastAds(1);
	}

	public static void setLastAds(int lastAds) {
		GameListener.adsService.setProperty("lastAds", "" + lastAds);
	}

	public static void setLineLastLevel(int levelNumber) {
		GameListener.adsService.setProperty("lineLastLevel", "" + levelNumber);
	}

	public static void setSolmeVelLastLevel(int levelNumber) {
		// Only this setter among the last-level properties echoes to the console.
		GameListener.adsService.setProperty("solmeVelLastLevel", "" + levelNumber);
		if (debugEnabled) {
			System.out.println("setLastLevelSolmeVel: " + levelNumber);
		}
	}

	public static void setPipeLastLevel(int levelNumber) {
		GameListener.adsService.setProperty("pipeLastLevel", "" + levelNumber);
	}

	public static void setPlumberLastLevel(int levelNumber) {
		GameListener.adsService.setProperty("plumberLastLevel", "" + levelNumber);
	}

	public static void setZenlaTecLastLevel(int levelNumber) {
		GameListener.adsService.setProperty("zenlaTecLastLevel", "" + levelNumber);
	}

	public static void setVideoCount(int videoCount) {
		GameListener.adsService.setProperty("videoCount", "" + videoCount);
		setLastAds(2);
	}

	public static void showBanner(boolean visible) {
		if (debugEnabled) {
			System.out.println("Show banner: " + visible);
		}
		AdsService adsService = GameListener.adsService;
		if (adsService == null) {
			return;
		}
		adsService.showBanner(visible);
	}

	public static void showFullscreen() {
		if (debugEnabled) {
			System.out.println("FULLSCREEN");
		}
		AdsService adsService = GameListener.adsService;
		if (adsService == null) {
			return;
		}
		adsService.showFullscreen(new AdsService.FullscreenCallback() {
			@Override
			public void onComplete(boolean shown) {
				// The count goes up whether or not shown is true, once per completion.
				GameProgress.getInstance().incrementFullscreenAdsCount();
			}
		});
	}

	public static void trackHanoiTowerComplete(int count, boolean isRandom, int moveCount, int solveTime) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		// Fields are added in the order count, isRandom, solveTime, moveCount, which differs from
		// the parameter order.
		jsonValue.addChild("count", new JsonValue(count));
		jsonValue.addChild("isRandom", new JsonValue(isRandom));
		jsonValue.addChild("solveTime", new JsonValue(solveTime));
		jsonValue.addChild("moveCount", new JsonValue(moveCount));
		GameListener.adsService.trackEvent("hanoiTowerComplete", jsonValue);
		if (debugEnabled) {
			// Echo order follows the parameters, so count 3, not random, 12 moves and 40 seconds
			// prints trackHanoiTowerComplete: 3-false-12-40.
			System.out.println("trackHanoiTowerComplete: " + count + "-" + isRandom + "-" + moveCount + "-" + solveTime);
		}
	}

	public static void trackHanoiTowerStart(int count, boolean isRandom) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("count", new JsonValue(count));
		jsonValue.addChild("isRandom", new JsonValue(isRandom));
		GameListener.adsService.trackEvent("hanoiTowerStart", jsonValue);
		if (debugEnabled) {
			System.out.println("trackHanoiTowerStart: " + count + "-" + isRandom);
		}
	}

	public static void trackLineComplete(int level, int timePlay, int boosterUsed) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		// timePlay is stored under the key startTime and boosterUsed under boosterCount; pipe and
		// river completions use the same keys.
		jsonValue.addChild("startTime", new JsonValue(timePlay));
		jsonValue.addChild("boosterCount", new JsonValue(boosterUsed));
		GameListener.adsService.trackEvent("lineComplete", jsonValue);
	}

	public static void trackLineStart(int level) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		GameListener.adsService.trackEvent("lineStart", jsonValue);
	}

	public static void trackSolmeVelComplete(int level, int resetCount, int solveTime) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		jsonValue.addChild("solveTime", new JsonValue(solveTime));
		// resetCount is added after solveTime, while the echo prints level, resetCount, solveTime.
		jsonValue.addChild("resetCount", new JsonValue(resetCount));
		GameListener.adsService.trackEvent("solmeVelComplete", jsonValue);
		if (debugEnabled) {
			System.out.println("trackSolmeVelComplete: " + level + "-" + resetCount + "-" + solveTime);
		}
	}

	public static void trackSolmeVelStart(int level) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		GameListener.adsService.trackEvent("solmeVelStart", jsonValue);
		if (debugEnabled) {
			System.out.println("trackSolmeVelStart: " + level);
		}
	}

	public static void trackPipeComplete(int level, int timePlay, int boosterUsed) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		jsonValue.addChild("startTime", new JsonValue(timePlay));
		jsonValue.addChild("boosterCount", new JsonValue(boosterUsed));
		GameListener.adsService.trackEvent("pipeComplete", jsonValue);
	}

	public static void trackPipeStart(int level) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		GameListener.adsService.trackEvent("pipeStart", jsonValue);
	}

	public static void trackPlumberComplete(int level, int startTime, int boosterAmount) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		jsonValue.addChild("startTime", new JsonValue(startTime));
		// Plumber completions use boosterAmount where line, pipe and river use boosterCount.
		jsonValue.addChild("boosterAmount", new JsonValue(boosterAmount));
		GameListener.adsService.trackEvent("plumberComplete", jsonValue);
	}

	public static void trackPlumberStart(int level) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		GameListener.adsService.trackEvent("plumberStart", jsonValue);
	}

	public static void trackRiverComplete(int level, int timePlay, int boosterUsed) {
		JsonValue jsonValue = new JsonValue(JsonValue.ValueType.object);
		jsonValue.addChild("level", new JsonValue(level));
		jsonValue.addChild("startTime", new JsonValue(timePlay));
		jsonValue.addChild("boosterCount", new JsonValue(boosterUsed));
		GameListener.adsService.trackEvent("riverComplete", jsonValue);
	}
}
