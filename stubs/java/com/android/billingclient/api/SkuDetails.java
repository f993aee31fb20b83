// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// A product's details; the stand-in has no products, so none is ever made.
package com.android.billingclient.api;

public final class SkuDetails {
    private SkuDetails() {
    }
}
