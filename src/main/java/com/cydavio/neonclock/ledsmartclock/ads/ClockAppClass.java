/*
 * Runs at application start-up. It passes the application to several setup calls and computes a
 * device ID string from the MD5 of ANDROID_ID. It then replaces a shared request configuration
 * with one holding an empty test-device list and clears saved ad IDs. Finally it resolves the
 * configured Firebase database and registers an AdConfigValueListener on its "Ads" node. Each
 * synchronized block guards one piece of shared state while it is changed.
 */
package com.cydavio.neonclock.ledsmartclock.ads;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.clock.ads.AdConfigValueListener;
import app.shared.prefs.AdPrefs;

import c.d.b.c.a.o;
import c.d.b.c.g.a.ut;
import c.d.d.g_2;
import c.d.d.n.e_2;
import c.d.d.n.h_2;
import c.d.d.n.o.i;
import c.d.d.n.o.m;
import c.d.d.n.o.p0;
import c.d.d.n.o.t0;
import c.d.d.n.o.w;
import c.d.d.n.o.w0.f_2;
import c.d.d.n.o.w0.j;
import c.d.d.n.o.w0.k;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ClockAppClass extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        g_2.e(this);
        ut.a().b(this, null, null);
        c.d.b.a.a.b_2.f(this, InitStatusListener.instance);

        // Each digest byte becomes two lowercase hex digits. For example, byte 0x0A masks to 10
        // and gives "a", padded to "0a", while byte -1 masks to 255 and gives "ff".
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceId = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(androidID.getBytes());
            byte[] byteData = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < byteData.length; i++) {
                StringBuilder sb2 = new StringBuilder(Integer.toHexString((byteData[i] & 255)));
                while (sb2.length() < 2) {
                    sb2.insert(0, "0"); // pad with leading zero if needed
                }
                sb.append(sb2);
            }
            deviceId = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", e.getMessage());
            deviceId = "";
        }

        List testDeviceIds = new ArrayList<>();
        // New configuration with an empty list of test device IDs; it replaces the previous one
        // under the state's own lock.
        o requestConfiguration = new o(-1, -1, null, testDeviceIds);
        ut adsState = ut.a();
        Objects.requireNonNull(adsState);
        c.d.b.c.b.a_2.b(true, "Null passed to setRequestConfiguration.");
        synchronized (adsState.c_4) {
            o previousConfiguration = adsState.g;
            adsState.g = requestConfiguration;
            if (adsState.d != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }

        Log.e("PRE","BEFORE");
        // Saved ad IDs are cleared before the listener is attached; preIds starts empty and is
        // handed to that listener.
        AdPrefs.clearAdIdsSaved(this);
        ArrayList preIds = new ArrayList<>();

        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        String databaseUrl = firebaseApp.f.c_4;
        // Without a configured database URL, one is built from the project ID in the
        // configuration; if neither is set, start-up throws.
        if (databaseUrl == null) {
            firebaseApp.a();
            if (firebaseApp.f.g == null) {
                throw new e_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            firebaseApp.a();
            databaseUrl = "https://" + firebaseApp.f.g + "-default-rtdb.firebaseio.com";
        }
        c.d.d.n.g_2 database;
        synchronized (c.d.d.n.g_2.class) {
            // An empty URL is rejected inside a lock on the class, so concurrent callers resolve
            // one at a time.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new e_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            c.d.b.c.b.a_2.i(firebaseApp, "Provided FirebaseApp must not be null.");
            firebaseApp.a();
            h_2 databaseComponent = firebaseApp.g.a(h_2.class);
            c.d.b.c.b.a_2.i(databaseComponent, "Firebase Database component is not present.");
            f_2 parsedUrl = j.c(databaseUrl);
            // The URL must name the database root; a parsed URL with any path part, such as one
            // ending in /Ads, throws.
            if (!parsedUrl.b.isEmpty()) {
                throw new e_2("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            database = databaseComponent.a(parsedUrl.a);
        }
        synchronized (database) {
            // Created once, lazily, under a lock on the database; later passes reuse database.c as
            // repo.
            if (database.c == null) {
                Objects.requireNonNull(database.a);
                database.c = w.a(database.b, database.a, database);
            }
        }

        // Reference to the "Ads" node
        k.b("Ads");
        // The listener watches the "Ads" child of the database root.
        c.d.d.n.o.k path = new c.d.d.n.o.k("Ads");
        m repo = database.c;
        c.d.d.n.j reference = new c.d.d.n.f_2(repo, path);
        AdConfigValueListener val = new AdConfigValueListener(preIds,this);

        // Registers the value listener on the reference
        p0 registration = new p0(repo, val, new c.d.d.n.o.x0.k(path, reference.c_4));
        t0 eventManager = t0.a;
        // Bookkeeping happens under the lock on the shared map, which is keyed by registration, so
        // equal keys share one list.
        synchronized (eventManager.b) {
            List<i> registrations = eventManager.b.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                eventManager.b.put(registration, registrations);
            }
            registrations.add(registration);
            // When registration.f.b() is false, the same registration is also filed under a second
            // key built from registration.f.a.
            if (!registration.f.b()) {
                c.d.d.n.o.x0.k defaultSpec = c.d.d.n.o.x0.k.a(registration.f.a);
                p0 defaultRegistration = new p0(registration.d, registration.e, defaultSpec);
                List<i> defaultRegistrations = eventManager.b.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    eventManager.b.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            registration.c_4 = true;
            j.b(!registration.g(), "");
            j.b(registration.b == null, "");
            registration.b = eventManager;
        }
        repo.l(new c.d.d.n.i(reference, registration));

    }
}
