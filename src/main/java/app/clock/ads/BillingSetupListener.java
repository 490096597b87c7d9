/*
 * Reacts to the outcome of the billing connection for a BillingHelper. On success it starts the
 * product query, which leads on to the purchase flow; on failure it shows the store's debug
 * message in a toast on the activity's main thread.
 */
package app.clock.ads;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Queries the products once the billing connection is up; otherwise tells the user billing is
 * unavailable.
 */
public class BillingSetupListener implements BillingClientStateListener {
    /**
     * Supplies both the query to run and the activity used for the failure toast.
     */
    public final BillingHelper billingHelper;

    public BillingSetupListener(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingHelper.queryProducts();
        } else {
            // A connected client calls back on its own worker thread, where a toast cannot show.
            billingHelper.activity.runOnUiThread(() -> Toast.makeText(billingHelper.activity, "Billing unavailable: " + result.getDebugMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
