// Stand-in for the ad SDK (not served): plain placeholder behaviour.
package c.d.b.c.g.a;

import android.os.RemoteException;

import c.d.b.c.a.z.b_2;

/** The delivered native ad: a placeholder headline; its engine a (itself here) destroys it. */
public class v80 extends b_2 {
    public final v80 a = this;
    public final String headline;
    public boolean destroyed;

    public v80(String headline) {
        this.headline = headline;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    public void p() throws RemoteException {
        destroyed = true;
    }
}
