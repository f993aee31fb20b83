// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform),
// which is not served here.
// A consent form; none is ever available here, so none is made.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
