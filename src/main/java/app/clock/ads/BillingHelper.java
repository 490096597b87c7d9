/*
 * Sells the in-app product "remove_ads" and records the user as ad-free once the store confirms
 * the purchase. The constructor builds a BillingClient whose purchase listener is the field below.
 * BillingSetupListener calls queryProducts once the connection is up, and queryProducts starts the
 * purchase flow. The store's answer then comes back to the purchase listener, which marks the user
 * ad-free, either at once for an acknowledged purchase or after its own acknowledgement succeeds.
 */
package app.clock.ads;

import android.app.Activity;
import android.widget.Toast;

import app.shared.prefs.AdPrefs;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

/**
 * Buys the "remove_ads" in-app product. Only the store's report of a completed purchase records
 * the user as ad-free.
 */
public class BillingHelper {
    /**
     * Used for toasts, for the purchase flow and as the Context for AdPrefs.
     */
    public Activity activity;
    public BillingClient billingClient;
    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is passed to setListener.
     */
    public PurchasesUpdatedListener purchasesUpdatedListener = (result, purchases) -> {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Purchases that are not yet PURCHASED, such as pending ones allowed by
                // enablePendingPurchases, are skipped and record nothing.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (purchase.isAcknowledged()) {
                    AdPrefs.setAdFree(activity);
                } else {
                    // An unacknowledged purchase is acknowledged first, and AD_FREE is written
                    // only if that succeeds; a failed acknowledgement leaves the user with ads and
                    // shows no message.
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(params, ackResult -> {
                        if (ackResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            AdPrefs.setAdFree(activity);
                        }
                    });
                }
            }
        } else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(activity, "Purchase cancelled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Purchase failed: " + result.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    };
    public BillingHelper(Activity activity) {
        this.activity = activity;
        // The client has to be connected before queryProducts can run;
        // BillingSetupListener.onBillingSetupFinished starts that query.
        this.billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
    }

    /** Looks up "remove_ads" and starts its purchase flow when the store knows it. */
    public void queryProducts() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList("remove_ads")).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            // Only the first details entry is bought. A null or empty list, which is also what an
            // error answer can give, falls through to the "not available" toast.
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
            } else {
                // This answer arrives on the billing client's worker thread; the toast needs the main one.
                activity.runOnUiThread(() -> Toast.makeText(activity, "Product not available", Toast.LENGTH_SHORT).show());
            }
        });
    }
}
