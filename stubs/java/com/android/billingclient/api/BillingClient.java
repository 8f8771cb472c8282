/*
 * Stand-in for Google Play Billing's BillingClient (the Play Store's billing service cannot be reached here):
 * it connects, and answers unpaid: the user owns no purchases and a purchase flow ends unbought. Only a test's own call to
 * setPurchasesForTest may give the user purchases.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile List<Purchase> purchasesForTest = Collections.emptyList();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the purchases the user owns from now on (none when null). */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        purchasesForTest = purchases == null ? Collections.emptyList() : new ArrayList<>(purchases);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        MAIN.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /** The purchases the user owns of the product type: none, unless a test set some. */
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener responseListener) {
        final boolean connected = ready;
        final List<Purchase> owned = new ArrayList<>(purchasesForTest);
        MAIN.post(() -> {
            if (connected) {
                responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
            } else {
                responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready"), new ArrayList<>());
            }
        });
    }

    /**
     * The purchase flow: no store can take a payment here, so the user leaves it without buying
     * and the purchases listener hears USER_CANCELED with no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready");
        }
        MAIN.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No purchase of " + params.getProductId()), new ArrayList<>()));
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}
