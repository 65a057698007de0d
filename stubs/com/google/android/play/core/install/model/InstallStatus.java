// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
}
