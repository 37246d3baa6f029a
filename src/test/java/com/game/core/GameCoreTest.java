/*
 * Brings AndroidLauncher up under Robolectric and checks which in-app update flows it starts. The
 * static AppUpdateManager.info is set before each step and decides what the launcher sees. The
 * first flow must come from starting up while an immediate update is available. The second must
 * come from a pause and resume while a triggered update is in progress. Both flows land in the
 * same startedFlows list.
 */
package com.game.core;

import static org.junit.Assert.assertEquals;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.velsavan.zenlatec.AndroidLauncher;
import com.velsavan.zenlatec.InAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.host.ShadowAndroidGraphics;

/** The platform side as the launcher drives it, without the game's surface. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameCoreTest {
    /**
     * info is static and outlives the test, so it is set back to no update to keep later tests in
     * this run from being offered one.
     */
    @After
    public void noUpdate() {
        AppUpdateManager.info = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE);
    }

    @Test
    public void anOfferedUpdateStartsAndAnInterruptedOneResumesWhenTheGameComesBack() {
        AppUpdateManager.info = new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, AppUpdateType.IMMEDIATE);
        ActivityController<AndroidLauncher> launcher = Robolectric.buildActivity(AndroidLauncher.class).setup();
        // Idling the main looper runs the posted update-check callbacks, so the flow is recorded
        // before it is asserted.
        ShadowLooper.idleMainLooper();
        List<Integer> flows = InAppUpdateManager.instance.appUpdateManager.startedFlows;
        assertEquals(List.of(GameCore.UPDATE_REQUEST_CODE), flows);

        AppUpdateManager.info = new AppUpdateInfo(UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS, AppUpdateType.IMMEDIATE);
        launcher.pause().resume();
        ShadowLooper.idleMainLooper();
        // flows is the same list read earlier, so a size of 2 means the resume added one flow on
        // top of the first.
        assertEquals(2, flows.size());
    }
}
