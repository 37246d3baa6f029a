/*
 * Ties the game to its Android activity. The constructor puts the ad service in GameListener's
 * static field and creates the update manager. attachView sets the view as content and starts an
 * update check, and the activity's result and resume callbacks go to the manager. The other
 * lifecycle hooks do nothing.
 */
package com.game.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import com.velsavan.zenlatec.AndroidLauncher;
import com.velsavan.zenlatec.InAppUpdateManager;

import app.platform.services.StandInAdsService;

/**
 * The platform side of the game: it shows the game's view in the activity, and keeps the ad
 * service and the in-app update manager, to which it passes the activity's lifecycle.
 */
public class GameCore {
    /** The request code InAppUpdateManager starts its update flows with. */
    public static final int UPDATE_REQUEST_CODE = 781;

    public final AndroidLauncher activity;
    public final InAppUpdateManager updateManager;

    public GameCore(AndroidLauncher activity) {
        this.activity = activity;
        GameListener.adsService = new StandInAdsService();
        updateManager = new InAppUpdateManager(activity);
    }

    /** initializeForView builds the view but does not show it. */
    public void attachView(View view) {
        activity.setContentView(view);
        // The check starts only after the view is set as content.
        updateManager.checkForUpdate();
    }

    /** An immediate update that did not go through is asked for again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK means the flow went through; a cancel or failure with this code starts another
        // check.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            updateManager.checkForUpdate();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    /** Picks up an immediate update that was left before it finished. */
    public void onResume() {
        updateManager.resumeInterruptedUpdate();
    }

    public void onDestroy() {
    }
}
