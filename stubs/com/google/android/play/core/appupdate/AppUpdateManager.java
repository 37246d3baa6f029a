package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for Play's in-app update manager (the Play Store is not here). It answers that no
 * update is available, unless a test sets the info it answers with; each update flow started
 * is recorded.
 */
public class AppUpdateManager {
    /** What getAppUpdateInfo answers; only a test sets another. */
    public static AppUpdateInfo info = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE);
    /** The request codes of the update flows started, in order. */
    public final List<Integer> startedFlows = new ArrayList<>();

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        // Answers at once with the static info, while Play's task completes only after asking the
        // Play Store.
        return Tasks.forResult(info);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false;
        startedFlows.add(requestCode);
        return true;
    }
}
