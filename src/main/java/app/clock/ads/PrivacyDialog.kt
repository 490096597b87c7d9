/*
 * Shows the bundled privacy page in a WebView inside a dialog, either as a consent gate or as a
 * plain viewer. show() builds the dialog and attaches four nested listeners. The web client sends
 * every request to a WebViewAssetLoader so the page loads from app assets over an https URL. The
 * scroll listener shows the accept row once the page is scrolled near its end. The accept listener
 * saves consent and resumes the splash flow, and the key listener maps Back to WebView history.
 * Only a `from` of "LiveClockSplashActivity" gives the non-cancelable, checkbox-gated mode.
 */
package app.clock.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import com.cydavio.neonclock.ledsmartclock.LiveClockSplashActivity
import com.cydavio.neonclock.ledsmartclock.R

class PrivacyDialog {

    /**
     * Both overloads pass the URL to the asset loader, which answers for its domain and registered
     * path prefixes and returns null otherwise, so WebView then loads the request itself.
     */
    class PrivacyWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClientCompat() {

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(request.url)
        }

        /**
         * The older String-based callback goes through the same loader, so both callback paths
         * resolve the same URLs.
         */
        override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
            return assetLoader.shouldInterceptRequest(Uri.parse(url))
        }
    }

    class ScrollChangeListener(private val webView: WebView, private val activity: Activity,
                               private val layout: RelativeLayout): View.OnScrollChangeListener {

        override fun onScrollChange( v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // contentHeight is in CSS pixels, so it is scaled by density to compare with height
            // and scrollY in physical pixels; e.g. contentHeight 2000 at density 2.0 gives 4000,
            // and a view height of 1000 gives diff 3000.
            val contentHeight = webView.contentHeight * activity.resources.displayMetrics.density
            val diff = contentHeight.toDouble() - webView.height

            // 50 px of slack: with diff 3000 the row appears at scrollY 2950. Nothing here hides
            // it again.
            if (  ( diff - 50 ) <= webView.scrollY.toDouble() ) {
                Log.e( "TAG-H", "${ diff } : ${webView.scrollY.toDouble() }" )
                layout.isVisible = true
            }
        }
    }


    class AcceptClickListener(private val from: String, private val box: CheckBox, private val dialog: Dialog, private val activity: Activity) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Only the splash mode requires the checkbox; every other `from` value just closes the
            // dialog.
            if (from == "LiveClockSplashActivity") {
                if (box.isChecked) {
                    dialog.dismiss()
                    // Records acceptance as SHOWN=true in "Clock_SHOW_PREF"; apply() writes
                    // asynchronously.
                    val sp =
                        activity.getSharedPreferences("Clock_SHOW_PREF", Context.MODE_PRIVATE)
                    val e = sp.edit()
                    e.putBoolean("SHOWN", true) // Write
                    e.apply()

                    (activity as LiveClockSplashActivity).setupSplash("not-main")
                } else {
                    // An unchecked box leaves the dialog open and non-cancelable, so the user
                    // stays on it.
                    val toast: Toast = Toast.makeText(
                        activity,
                        "You couldn't move in without accepting privacy policy",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            } else {
                dialog.dismiss()
            }
        }
    }

    class BackKeyListener(private val webView: WebView) : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Back walks the WebView history first, one step on key-down. Returning false lets the
            // dialog handle Back, which closes it only when it is cancelable.
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN && webView.canGoBack()) {
                webView.goBack()
                return true
            }
            return false
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun show(context: Activity, from: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Starts non-cancelable so Back and outside taps cannot dismiss the consent gate; the
        // viewer mode below relaxes this.
        dialog.setCancelable(false)

        dialog.setContentView(R.layout.clock_privacy_dialog)

        val privacyBox: CheckBox = dialog.findViewById(R.id.checkbox)
        val tvYes: TextView = dialog.findViewById(R.id.yestv)
        val rlLayout: RelativeLayout = dialog.findViewById(R.id.rl)

        // Viewer mode: the button reads CLOSE, the checkbox is hidden, and Back or an outside tap
        // can close the dialog.
        if (from != "LiveClockSplashActivity") {
            tvYes.text = "CLOSE"
            privacyBox.isVisible = false
            dialog.setCancelable(true)
        }

        val webView: WebView = dialog.findViewById(R.id.webview)

        val webSettings: WebSettings = webView.settings
        // File and content URI access are off, so the page is reached only through the asset
        // loader's https URL.
        webSettings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webSettings.builtInZoomControls = false
        webView.isHorizontalScrollBarEnabled = false

        // Maps /assets/ to the app's assets and /res/ to its resources under the loader's default
        // appassets.androidplatform.net domain.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()

        webView.webViewClient = PrivacyWebViewClient(assetLoader)

        // Through the /assets/ handler this resolves to privacyfile.html in the app's assets
        // folder.
        val url = "https://appassets.androidplatform.net/assets/privacyfile.html"
        webView.loadUrl(url)
        webView.setOnScrollChangeListener( ScrollChangeListener( webView, context, rlLayout ) )

        tvYes.setOnClickListener( AcceptClickListener( from, privacyBox, dialog, context ) )
        webView.setOnKeyListener( BackKeyListener( webView ) )

        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the white dialog undimmed.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        dialog.show()
    }
}
