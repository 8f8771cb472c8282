/*
 * Stand-in for Google Play Billing's PurchasesResponseListener (the Play Store's billing service cannot be
 * reached here): told of the purchases the user owns.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
