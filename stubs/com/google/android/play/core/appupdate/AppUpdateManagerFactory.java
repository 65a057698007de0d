// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    private static AppUpdateManager manager;

    /** The application's one manager. */
    public static AppUpdateManager create(Context context) {
        Context application = context.getApplicationContext();
        if (manager == null || manager.application != application) {
            manager = new AppUpdateManager(application);
        }
        return manager;
    }
}
