/*
 * Receives a loaded native ad from AnalogAdapter.loadNativeAd and either puts it into the template
 * view or, when the activity is already destroyed, calls p() on its inner object.
 */
package app.clock.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import c.d.b.c.g.a.v80;

import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAdLoadedListener implements c.d.b.c.a.z.b_2.c_2 {
    public final TemplateView nativeTemplate;
    public final Activity activity;

    public NativeAdLoadedListener(final BaseAdActivity baseAdActivity,
        final TemplateView nativeTemplate,final Activity activity){
        this.nativeTemplate = nativeTemplate;
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.c.a.z.b_2 nativeAd) {
        final String tag = "TAG";

        // A destroyed activity's template is left empty; the ad is only destroyed.
        if(activity.isDestroyed()){
            String data = "on Ad Activity: Destroyed";
            // The cast requires the delivered ad to be a v80; any other type throws
            // ClassCastException here.
            final v80 nativeAdImpl = (v80) nativeAd;
            try {
                nativeAdImpl.a.p();
            } catch (RemoteException e) {
                // A RemoteException is handed to D2 with an empty message, and the log line below
                // still runs.
                c.d.b.c.b.a_2.D2("", e);
            }
            Log.e(tag,data);
        }else {
            c.d.b.a.a.a_2 styles = new c.d.b.a.a.a_2();
            // A fresh default style is applied before the ad is set, on every load.
            nativeTemplate.setStyles(styles);
            nativeTemplate.setNativeAd(nativeAd);
            Log.e(tag,"onAdmobNativeAdShown: "+"Shown");
        }
    }
}
