// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform),
// which is not served here.
// Parameters of a consent info update; it carries nothing here.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
