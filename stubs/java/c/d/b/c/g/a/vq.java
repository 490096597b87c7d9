// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.content.Context;

/** Makes the native loader builder for one unit id. */
public class vq {
    public final Context context;
    public final String unitId;

    public vq(ar client, Context context, String unitId, r50 mediation) {
        this.context = context;
        this.unitId = unitId;
    }

    public Object d(Context context, boolean unused) {
        return new tr(this.context, unitId);
    }
}
