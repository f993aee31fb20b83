// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks),
// which is not served here.
// Makes Tasks that are already complete, with a result or with a failure.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
