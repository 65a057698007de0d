// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
