package com.google.android.play.core.appupdate;

import android.content.Context;

/* Stand-in for Play's in-app update manager factory. */
public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        // Ignores the context, which Play's factory uses to build its manager.
        return new AppUpdateManager();
    }
}
