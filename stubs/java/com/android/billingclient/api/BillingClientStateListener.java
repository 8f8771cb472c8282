/*
 * Stand-in for Google Play Billing's BillingClientStateListener (the Play Store's billing service cannot be
 * reached here): told when the client's connection is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
