// Stand-in for the store's in-app update service, which is not served here: the store is not reached.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
