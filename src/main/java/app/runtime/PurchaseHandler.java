/*
 * Holds two untyped objects whose meaning depends on the entry point. onPurchasesUpdated treats
 * them as a Context and a BillingManager and sets the stored purchased flag from the purchase
 * list. perform treats them as a TransportRuntime and a TransportJob and returns that job's batch
 * loaded from the event store.
 */
package app.runtime;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.BillingManager;

import java.util.List;

import scheduler.Scheduler;

import transport.TransportJob;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHandler implements Scheduler.Work {
    public final Object context;
    public final Object owner;

    public final void onPurchasesUpdated(final BillingResult billingResult, final List list) {
        final Context context = (Context) this.context;
        final BillingManager billingManager = (BillingManager) this.owner;
        Intrinsics.checkNotNull(context, "$context");
        Intrinsics.checkNotNull(billingManager, "this$0");
        Intrinsics.checkNotNull(billingResult, "p0");
        Intrinsics.checkNotNull(list, "purchases");
        // Each purchase overwrites the flag, so the last purchase in the list decides it, and an
        // empty list leaves the flag unchanged.
        for (final Purchase purchase : (List<Purchase>) list) {
            final String packageName = context.getPackageName();
            // A match is a plain substring test of the package name against the purchase's raw
            // JSON.
            if (purchase.getOriginalJson().contains(packageName)) {
                Log.d("Billing_status_old", "true");
                billingManager.billingPreferences.setAppPurchased(true);
            }
            else {
                billingManager.billingPreferences.setAppPurchased(false);
            }
        }
    }

    public PurchaseHandler(final Object context, final Object owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final Object perform() {
        final TransportRuntime transportRuntime = (TransportRuntime) this.context;
        final TransportJob transportJob = (TransportJob) this.owner;
        return transportRuntime.eventStore.loadBatch(transportJob);
    }
}
