package billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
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
}
