// Stand-in for the device's part under Robolectric: a device always has an ANDROID_ID, which
// Robolectric leaves unset; this gives the host one before the Application is created.
package host;

import android.provider.Settings;

import java.util.Random;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class DeviceSettings implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // A new random ID is made on every setup, unlike a device, where ANDROID_ID stays the
        // same.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, String.format("%016x", new Random().nextLong()));
    }
}
