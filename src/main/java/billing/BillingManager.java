package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.weather.radar.liveforecast.livewidget.helpers.di.DIComponent;

import app.runtime.PurchaseHandler;
import utils.Repository;

/**
 * Connects to Play Billing and keeps the purchase state in the repository: the purchases the user
 * owns are read at connection, and new ones arrive through the purchases listener.
 */
public final class BillingManager {
    public final Repository billingPreferences;
    public final BillingClient billingClient;

    /** The one-time product that removes the ads. */
    public static final String REMOVE_ADS = "remove_ads";

    public BillingManager(final Context context) {
        billingPreferences = new DIComponent().getRepository();
        final PurchaseHandler purchaseHandler = new PurchaseHandler(context, this);
        billingClient = BillingClient.newBuilder(context).setListener(purchaseHandler::onPurchasesUpdated)
                .enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP, purchaseHandler::onPurchasesUpdated);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("Billing_status", "disconnected");
            }
        });
    }

    /** Starts the purchase flow for removing the ads once billing is connected; the answer comes to the purchases listener. */
    public void purchaseRemoveAds(final Activity activity) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductId(REMOVE_ADS).build());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("Billing_status", "disconnected");
            }
        });
    }
}
