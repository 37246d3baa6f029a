/*
 * Asks Google Play whether an app update exists and launches the immediate update flow, with
 * results going to the stored activity under GameCore.UPDATE_REQUEST_CODE. The constructor
 * publishes itself in the static instance, creates the update manager and requests update info
 * once. checkForUpdate attaches to that single task, so repeated calls act on the same answer
 * rather than a fresh query. resumeInterruptedUpdate queries again and restarts a flow already in
 * progress, and onResume triggers it.
 */
package com.velsavan.zenlatec;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.game.core.GameCore;

public class InAppUpdateManager extends Activity {

    public AppUpdateManager appUpdateManager;
    public Activity activity;

    public static InAppUpdateManager instance;

    public InAppUpdateManager(Activity activity){
        // resumeInterruptedUpdate reads the manager through this static field, so the most
        // recently constructed instance is the one used.
        instance = this;

        this.activity = activity;
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        updateInfoTask = appUpdateManager.getAppUpdateInfo();
    }

    public Task<AppUpdateInfo> updateInfoTask;
    public void checkForUpdate() {

        updateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // The flow starts only when an update is available and the immediate type is
                // allowed. Any other state does nothing.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                        startUpdate(appUpdateInfo);
                    }
                }

            }
        });
    }

    public void resumeInterruptedUpdate(){
        instance.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    // Only a developer-triggered update that is already underway is relaunched. No
                    // other availability state starts a flow here.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        try {
                            instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, GameCore.UPDATE_REQUEST_CODE);
                        } catch (Exception ignore) {

                        }
                    }
                });
    }


    public void startUpdate(AppUpdateInfo appUpdateInfo){
        // Any exception from launching the flow is swallowed, leaving the app running with no
        // update and no error reported.
        try {
            this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.activity, GameCore.UPDATE_REQUEST_CODE);
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeInterruptedUpdate();
    }
}
