// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
// It answers that no update is available until a test's own call says otherwise.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    final Context application;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;

    AppUpdateManager(Context application) {
        this.application = application;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailability));
    }

    /** Opens the store's page of the app for result. */
    public void startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public void completeUpdate() {
        report(InstallStatus.INSTALLED);
    }

    /** For tests only: the store offers an update. */
    public void makeUpdateAvailable() {
        updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
    }

    /** For tests only, and for completeUpdate: the store tells the listeners of an install status. */
    public void report(int installStatus) {
        for (InstallStateUpdatedListener listener : listeners) {
            listener.onStateUpdate(new InstallState(installStatus));
        }
    }
}
