// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is not
// served here. Nothing is sent: recorded exceptions are kept in a list and logged with
// android.util.Log; the collection switch is kept. Test hooks read both back.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private static final List<Throwable> recordedExceptions = new ArrayList<>();
    /**
     * Starts false, unlike Crashlytics, which collects by default.
     */
    private static boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        synchronized (FirebaseCrashlytics.class) {
            collectionEnabled = enabled;
        }
    }

    public void recordException(Throwable throwable) {
        synchronized (FirebaseCrashlytics.class) {
            // A null throwable is kept; Crashlytics ignores it.
            recordedExceptions.add(throwable);
        }
        Log.e(TAG, "recordException", throwable);
    }

    /** Test hook: every exception recordException got, oldest first. */
    public static synchronized List<Throwable> getRecordedExceptionsForTest() {
        return new ArrayList<>(recordedExceptions);
    }

    /** Test hook: the last value given to setCrashlyticsCollectionEnabled (false at start). */
    public static synchronized boolean isCollectionEnabledForTest() {
        return collectionEnabled;
    }

    /** Test hook: nothing recorded and collection off again. */
    public static synchronized void resetForTest() {
        recordedExceptions.clear();
        collectionEnabled = false;
    }
}
