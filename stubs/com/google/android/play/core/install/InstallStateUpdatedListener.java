// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
