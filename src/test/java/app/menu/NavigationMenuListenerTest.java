/*
 * Drives AfterSplashMainActivity's drawer menu under Robolectric, tapping items by id and checking
 * the dialogs, toasts and intents that follow. The billing tests stand in for the store with a
 * service registered in the shadow package manager and bound to an in-process Binder. Because
 * billing replies arrive on worker threads, they poll by sleeping and idling the main looper until
 * a toast or an activity start shows up.
 */
package app.menu;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.shared.prefs.AdPrefs;
import com.android.billingclient.api.ProxyBillingActivity;
import com.cydavio.neonclock.ledsmartclock.AfterSplashMainActivity;
import com.cydavio.neonclock.ledsmartclock.R;
import com.google.android.gms.internal.play_billing.zzd;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationMenuListenerTest {
    /**
     * The application context; shared preferences written here are seen by the activity.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ActivityController<AfterSplashMainActivity> c;
    private AfterSplashMainActivity a;

    @Before
    public void start() {
        // SHOWN is committed before the activity is built, so the activity reads it during
        // creation.
        ctx.getSharedPreferences("Clock_SHOW_PREF", 0).edit().putBoolean("SHOWN", true).commit();
        c = Robolectric.buildActivity(AfterSplashMainActivity.class).setup();
        a = c.get();
    }

    private void tap(int id) {
        // Fails the test if the menu does not handle the id; idling afterwards runs whatever the
        // handler posted to the main looper.
        assertTrue(a.navView.getMenu().performIdentifierAction(id, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Pops the intent, so each started activity is seen only once and a later call returns
        // null unless something new starts.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void privacyPolicyIsAClosableViewer() {
        tap(R.id.b_privacyp_id);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView close = d.findViewById(R.id.yestv);
        assertEquals("CLOSE", close.getText().toString());
        close.performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Makes the store package answer the billing bind action. Every call to the fake service
     * returns code from int-returning methods and otherwise the bundle r, which carries the given
     * details JSON and a purchase PendingIntent. The first test calls this with no details, so its
     * query returns an empty list.
     */
    private void store(int code, String... skus) {
        ComponentName store = new ComponentName("com.android.vending", "Store");
        shadowOf(ctx.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(ctx.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        Bundle r = new Bundle();
        r.putStringArrayList("DETAILS_LIST", new ArrayList<>(List.of(skus)));
        r.putParcelable("BUY_INTENT", PendingIntent.getActivity(ctx, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        Binder b = new Binder();
        // attachInterface lets queryLocalInterface return the proxy itself, so the billing client
        // calls it directly instead of through a parcel; asBinder must give back b for that to
        // line up.
        b.attachInterface((IInterface) Proxy.newProxyInstance(zzd.class.getClassLoader(), new Class<?>[]{zzd.class},
                (p, m, args) -> m.getName().equals("asBinder") ? b : m.getReturnType() == int.class ? code : r),
                "com.android.vending.billing.IInAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(store, b);
    }

    /**
     * Resets toasts, taps "remove ads" and polls for up to about 5 s (250 × 20 ms), stopping at
     * the first started activity or toast. Sleeping lets the billing worker thread answer, and
     * idling delivers the runOnUiThread toasts it posts. A null toast argument asserts that no
     * toast appeared, which is the success path, where the buy intent is returned.
     */
    private Intent removeAds(String toast) throws InterruptedException {
        ShadowToast.reset();
        tap(R.id.b_remove_ads);
        Intent buy = null;
        for (int i = 0; i < 250 && (buy = next()) == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return buy;
    }

    @Test
    public void removeAdsUnavailableOrUnknownProductTellsUser() throws Exception {
        // With no store service registered, setup fails; the next two calls register stores whose
        // codes give a setup failure and then an empty product list.
        removeAds("Billing unavailable: Billing service unavailable on device.");
        store(3);
        removeAds("Billing unavailable: Google Play In-app Billing API version is less than 3");
        store(0);
        removeAds("Product not available");
        assertFalse(AdPrefs.isAdFree(a));
    }

    @Test
    public void removeAdsPurchaseMakesAdFree() throws Exception {
        store(0, "{\"productId\":\"remove_ads\",\"type\":\"inapp\"}");
        Intent buy = removeAds(null);
        // The first report must not mark the user ad-free; the second is unacknowledged with a
        // token, so the listener acknowledges it, and the loop waits for that worker-thread
        // callback before checking AD_FREE.
        purchase(buy, "{\"purchaseState\":4}");
        assertFalse(AdPrefs.isAdFree(a));
        purchase(buy, "{\"acknowledged\":false,\"purchaseToken\":\"t\"}");
        for (int i = 0; i < 250 && !AdPrefs.isAdFree(a); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(AdPrefs.isAdFree(a));
    }

    private static void purchase(Intent buy, String json) {
        // Runs the billing library's proxy activity with the buy intent and feeds it a result, as
        // the store would; the library passes the parsed purchase on to BillingHelper's listener.
        Activity p = Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup().get();
        shadowOf(p).callOnActivityResult(100, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", "s"));
        idle();
    }

    @Test
    public void moreAppsOpensStoreOrToasts() {
        tap(R.id.b_more_aps);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", next().getDataString());
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents
        // nothing resolves, so the second tap takes the app's failure path and toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(R.id.b_more_aps);
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    private Dialog rate(int smiley) {
        tap(R.id.b_rating_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.ratingBarClock)).getChildAt(smiley).performClick();
        return d;
    }

    @Test
    public void ratingThreeAndFourOpenStore() {
        // Index 3 closes the dialog before opening the store, while index 4 leaves it showing.
        assertFalse(rate(3).isShowing());
        assertEquals("market://details?id=com.cydavio.neonclock.ledsmartclock", next().getDataString());
        assertTrue(rate(4).isShowing());
        assertEquals("market://details?id=com.cydavio.neonclock.ledsmartclock", next().getDataString());
        String web = "http://play.google.com/store/apps/details?id=com.cydavio.neonclock.ledsmartclock";
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = ri.activityInfo.name = "web";
        // Once only the web URL resolves and unresolved starts throw, the rating falls back to
        // that web page.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), ri);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate(4);
        assertEquals(web, next().getDataString());
    }

    @Test
    public void lowRatingFeedbackForm() {
        Dialog rating = rate(1);
        // A low pick closes the rating dialog and opens the feedback form as the latest dialog.
        assertFalse(rating.isShowing());
        Dialog f = ShadowDialog.getLatestDialog();
        EditText e = f.findViewById(R.id.feedbackEmailEdit);
        TextView count = f.findViewById(R.id.countCharacterTv);
        TextView send = f.findViewById(R.id.sendEmailBtn);
        send.performClick();
        assertEquals("feedback required", e.getError().toString());
        // 701 characters push the counter past its 700 limit and raise the length toast.
        e.setText("x".repeat(701));
        assertEquals("701/700", count.getText().toString());
        assertEquals("Couldn't more then 700 characters", ShadowToast.getTextOfLatestToast());
        e.setText("slow");
        assertEquals("4/700", count.getText().toString());
        // A second of looper time passing with text entered must still start nothing; only the
        // send click opens the mail chooser.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(next());
        send.performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("slow", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOnceUntilResumed() {
        tap(R.id.b_share_app);
        Intent s = next();
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).contains(a.getString(R.string.clock_app_link)));
        // A second share before the activity resumes starts nothing; pause then resume allows one
        // more.
        tap(R.id.b_share_app);
        assertNull(next());
        c.pause().resume();
        tap(R.id.b_share_app);
        assertNotNull(next());
    }
}
