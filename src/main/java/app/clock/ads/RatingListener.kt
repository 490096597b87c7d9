package app.clock.ads

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hsalf.smilerating.SmileRating
import com.cydavio.neonclock.ledsmartclock.R

class RatingListener(private val dialog: Dialog, private val activity: Activity ) : SmileRating.OnSmileySelectionListener {

    // Ratings 3 and 4 lead to the store page, all others open the feedback form
    override fun onSmileySelected(smiley: Int, reselected: Boolean) {
        when (smiley) {
            3 -> {
                dialog.dismiss()

                val uri = Uri.parse("market://details?id=com.cydavio.neonclock.ledsmartclock")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it;
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                try {
                    activity.startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.cydavio.neonclock.ledsmartclock")
                        )
                    )
                }
            }
            // Same store launch as value 3, but the rating dialog stays on screen behind it.
            4 -> {
                val uri = Uri.parse("market://details?id=com.cydavio.neonclock.ledsmartclock")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                try {
                    activity.startActivity(myAppLinkToMarket)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.cydavio.neonclock.ledsmartclock")
                        )
                    )
                }
            }
            else -> {
                // The rating dialog is closed before the feedback dialog is built, so only one of
                // the two is ever showing.
                dialog.dismiss()

                val emailDialog = Dialog(activity)
                emailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                emailDialog.setCancelable(true)

                emailDialog.setContentView(R.layout.dialog_rating_email_clock)

                val ivYes: TextView = emailDialog.findViewById(R.id.sendEmailBtn)
                val tvChar: TextView = emailDialog.findViewById(R.id.countCharacterTv)
                val ivCross: ImageView = emailDialog.findViewById(R.id.closeDialogBtn)

                val edtText: EditText = emailDialog.findViewById(R.id.feedbackEmailEdit)
                // The watcher gets the counter TextView, which it can update as the feedback text
                // changes.
                edtText.addTextChangedListener( FeedbackTextWatcher( tvChar, activity ) )

                ivCross.setOnClickListener( DialogCloseListener( emailDialog ) )

                // The send listener receives the button, the text field and the activity, and the
                // feedback dialog is not passed to it.
                ivYes.setOnClickListener( FeedbackSendListener( ivYes, edtText, activity ) )

                emailDialog.window!!.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                emailDialog.show()
            }
        }
    }
}
