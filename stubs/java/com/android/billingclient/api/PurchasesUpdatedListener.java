// Stand-in for Google Play Billing (com.android.billingclient:billing), which is not served here.
// Told of purchases made through a billing flow (the stand-in starts none).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
