package start;

import keystore.AndroidKeyStoreProvider;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Installs the device key store stand-in (keystore.AndroidKeyStoreProvider) into every Robolectric
 * run, before the Application is created, so SecurePrefs finds "AndroidKeyStore" as on a phone.
 * Each test gets a fresh, empty key store, as a fresh install does. Robolectric finds this class
 * through META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class KeyStoreHook implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
    }
}
