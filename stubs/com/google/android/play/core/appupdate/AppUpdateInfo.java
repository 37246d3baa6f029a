package com.google.android.play.core.appupdate;

/* Stand-in for Play's in-app update info: whether an update is there, and of which types. */
public class AppUpdateInfo {
    private final int updateAvailability;
    private final int[] allowedTypes;

    public AppUpdateInfo(int updateAvailability, int... allowedTypes) {
        this.updateAvailability = updateAvailability;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        for (int type : allowedTypes) {
            if (type == appUpdateType) return true;
        }
        return false;
    }
}
