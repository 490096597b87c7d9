// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.os.RemoteException;

/** A built native ad loader; Z(request) loads. */
public abstract class qr {
    public abstract void Z(nt request) throws RemoteException;
}
