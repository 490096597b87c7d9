/*
 * Dispatches taps on navigation drawer items to actions on the hosting AfterSplashMainActivity.
 * One branch per item id: the privacy page in viewer mode, the remove-ads purchase flow, the
 * developer's store page, a smiley rating dialog, or a share intent. The purchase branch either
 * queries products on a ready billing client or builds a new one and hands control to
 * BillingSetupListener once connecting starts. Handled items return true, and an unknown id throws
 * IllegalStateException.
 */
package app.menu

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import app.clock.ads.BillingHelper
import app.clock.ads.BillingSetupListener
import app.clock.ads.DialogDismissListener
import app.clock.ads.PrivacyDialog
import app.clock.ads.RatingListener
import com.android.billingclient.api.BillingClient
import com.google.android.material.navigation.NavigationView
import com.hsalf.smilerating.SmileRating
import com.cydavio.neonclock.ledsmartclock.AfterSplashMainActivity
import com.cydavio.neonclock.ledsmartclock.R

class NavigationMenuListener(private val navigationView: NavigationView) : MenuBuilder.Callback {


    /**
     * Mode changes need no handling here, so this callback is a no-op.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {

        // The drawer's context is the activity that registered itself as its item listener
        val context = navigationView.context ?: return false
        // Throws ClassCastException if the drawer lives in any other activity, since every branch
        // uses this cast.
        val myActivity = context as AfterSplashMainActivity
        when (item.itemId) {
            R.id.b_privacyp_id -> {
                // "main" is not the splash marker, so the dialog opens closable with its checkbox
                // hidden.
                PrivacyDialog().show(myActivity, "main")
            }
            R.id.b_remove_ads -> {
                // A new BillingHelper is made on each tap; if its client is already ready,
                // products are queried right away.
                val billingHelper = BillingHelper(myActivity)
                if (billingHelper.billingClient.isReady) {
                    Toast.makeText(billingHelper.activity, "Connected... ", Toast.LENGTH_SHORT).show()
                    billingHelper.queryProducts()
                } else {
                    // Otherwise a new client wired to the helper's purchase listener replaces the
                    // helper's client before connecting, so the helper and BillingSetupListener
                    // share the same client.
                    val client = BillingClient.newBuilder(billingHelper.activity)
                        .setListener(billingHelper.purchasesUpdatedListener)
                        .enablePendingPurchases()
                        .build()
                    billingHelper.billingClient = client
                    client.startConnection(BillingSetupListener(billingHelper))
                }
            }
            R.id.b_more_aps -> {
                try {
                    myActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // A toast is shown when no app on the device can open the store URL.
                    val toast: Toast = Toast.makeText(myActivity, "Couldn't launch the market", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            R.id.b_rating_btn -> {

                val dialog = Dialog(myActivity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(true)

                dialog.setContentView(R.layout.dialog_rate_clock)

                val smileRatingView: SmileRating = dialog.findViewById(R.id.ratingBarClock)
                val ivCross: ImageView = dialog.findViewById(R.id.closeDialogBtn)
                // The cross only dismisses the dialog; RatingListener handles the smiley choice
                // and decides what opens next.
                ivCross.setOnClickListener( DialogDismissListener( dialog ) )

                smileRatingView.setOnSmileySelectionListener( RatingListener( dialog, myActivity ) )

                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                dialog.show()
            }
            R.id.b_share_app -> {
                // The first tap sets clickLocked, so later share taps do nothing while it stays
                // true.
                if (!myActivity.clickLocked) {
                    myActivity.clickLocked = true
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out the App at: ${myActivity.resources.getString(R.string.clock_app_link)}"
                    )
                    intent.type = "text/plain"
                    // The plain-text share intent is started directly, without a chooser wrapper.
                    myActivity.startActivity(intent)
                }
            }
            else -> {
                // Any item id without a branch here throws IllegalStateException carrying that id.
                error(
                    "Unexpected value: ${item.itemId}"
                )
            }
        }

        // Returning true marks the item as handled for every matched branch.
        return true
    }
}
