// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import c.d.b.c.a.l;

/** Native loader builder: S0 sets the ad receiver, c1 the ad listener, b() builds. */
public class tr {
    public final Context context;
    public final String unitId;
    public x80 nativeListener;
    public up adListener;

    public tr(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void S0(x80 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void c1(up listener) throws RemoteException {
        this.adListener = listener;
    }

    /** The built loader delivers on the main looper: a placeholder ad, or an error without unit id. */
    public qr b() throws RemoteException {
        return new qr() {
            @Override
            public void Z(nt request) {
                nf0.a.post(() -> {
                    if (TextUtils.isEmpty(unitId)) {
                        if (adListener != null) adListener.a.c(new l(1, "Invalid request: no ad unit id."));
                        return;
                    }
                    nativeListener.a.a(new v80("Placeholder ad " + unitId));
                    if (adListener != null) adListener.a.f();
                });
            }
        };
    }
}
