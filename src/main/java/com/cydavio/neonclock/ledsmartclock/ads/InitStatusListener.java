/*
 * Logs each entry of the status map passed to a as one debug line, giving the key with that
 * entry's description and latency. ClockAppClass hands the shared instance to a setup call at
 * start-up.
 */
package com.cydavio.neonclock.ledsmartclock.ads;

import android.util.Log;

import c.d.b.c.a.v.a_2;
import c.d.b.c.a.v.b_2;
import c.d.b.c.a.v.c_2;

import java.util.Map;

public final class InitStatusListener implements c_2 {
    public static final InitStatusListener instance = new InitStatusListener();

        @Override
        public final void a(b_2 initializationStatus) {
            Map<String, a_2> statusMap = initializationStatus.a();

            for (String adapterClass : statusMap.keySet()) {
                a_2 status = statusMap.get(adapterClass);
                String message = String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.a());
                Log.d("MyApp", message);
            }

        }
}
