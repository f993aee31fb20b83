// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks),
// which is not served here.
// Told of a Task's result when it has succeeded.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
