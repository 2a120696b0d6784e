/*
 * Builds encrypted shared preferences on top of the private file SHARED_PREFS_STUDY_CAST. The
 * constructor checks the key spec and creates the AES master key if the Android key store lacks
 * it. It then builds two keysets, one AES256_SIV and one AES256_GCM. Each is kept under its own
 * preferences name and tied to the master key by an android-keystore URI. Both primitives and the
 * file go to v1.d_2, and the typed getters and setters below read and write through that wrapper.
 */
package app.content;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public final class SecurePrefs {
    public static SecurePrefs instance;

    public final v1.d_2 prefs;

    /** The encrypted preferences, for direct reads of any type. */
    public final SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public SecurePrefs(Context context) {
        try {
            KeyGenParameterSpec spec = v1.e_2.a;
            // The spec must describe a 256-bit key in GCM mode with no padding, usable for both
            // encryption and decryption. Purposes 3 is PURPOSE_ENCRYPT 1 OR PURPOSE_DECRYPT 2. Any
            // mismatch throws IllegalArgumentException.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got "
                        + Arrays.toString(spec.getBlockModes()));
            }
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                        + spec.getPurposes());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got "
                        + Arrays.toString(spec.getEncryptionPaddings()));
            }
            // A key that needs user authentication must stay usable for at least one second
            // afterwards; a validity of 0 is rejected.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            // Creates the master key in the Android key store when it does not exist yet
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before use. The Android key store takes null because it
            // has no stream or password.
            keyStore.load(null);
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(spec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // Converts the provider failure to a checked exception, which the outer catch
                    // rethrows unchanged.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }

            String masterKeyAlias = spec.getKeystoreAlias();

            v1.b_2 keyScheme = v1.b_2.AES256_SIV;
            v1.c_2 valueScheme = v1.c_2.AES256_GCM;

            // Reading the field forces the class's static initialisation
            int classInit = k5.a_2.a;
            h5.k_2.e(new i5.f_2(9), true);
            h5.k_2.f(new k5.c_2());
            i5.a_2.a();

            Context appContext = context.getApplicationContext();

            l5.a_2 keysetHandleBuilder = new l5.a_2();
            keysetHandleBuilder.e = keyScheme.a;
            keysetHandleBuilder.d(appContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
            String keyUri = "android-keystore://".concat(masterKeyAlias);
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keysetHandleBuilder.c = keyUri;
            l5.b_2 keysetManager;
            synchronized (keysetHandleBuilder) {
                if (keysetHandleBuilder.c != null) {
                    keysetHandleBuilder.d = keysetHandleBuilder.c();
                }
                keysetHandleBuilder.f = keysetHandleBuilder.b();
                keysetManager = new l5.b_2(keysetHandleBuilder);
            }
            i.h_2 keysetHandle = keysetManager.a();

            l5.a_2 keysetHandleBuilder2 = new l5.a_2();
            keysetHandleBuilder2.e = valueScheme.a;
            keysetHandleBuilder2.d(appContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
            String valueUri = "android-keystore://".concat(masterKeyAlias);
            if (!valueUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keysetHandleBuilder2.c = valueUri;
            i.h_2 keysetHandle2 = keysetHandleBuilder2.a().a();

            h5.b_2 aead = (h5.b_2) keysetHandle.M(h5.b_2.class);
            h5.a_2 daead = (h5.a_2) keysetHandle2.M(h5.a_2.class);

            // Mode 0 is Context.MODE_PRIVATE, so only this app can open the file.
            SharedPreferences delegate = appContext.getSharedPreferences("SHARED_PREFS_STUDY_CAST", 0);
            this.prefs = new v1.d_2(delegate, daead, aead);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Any exception during the read is swallowed, and the passed default z is returned.
     */
    public final boolean getBoolean(String key, boolean z) {
        try {
            z = prefs.getBoolean(key, z);
        } catch (Exception unused) {
        }
        return z;
    }

    /**
     * Writes go through apply, so they are queued rather than confirmed. A null Boolean throws
     * NullPointerException when unboxed.
     */
    public final void putBoolean(String key, Boolean z) {
        prefs.edit().putBoolean(key, z.booleanValue()).apply();
    }

    /**
     * The value comes first and the key second here and in putLong, unlike putString and
     * putBoolean.
     */
    public final void putInt(int i, String str) {
        prefs.edit().putInt(str, i).apply();
    }

    public final void putLong(long j, String str) {
        prefs.edit().putLong(str, j).apply();
    }

    public final void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked. The original throwable, checked or not,
        // leaves unchanged, and the return type only lets callers write throw.
        throw (T) thrown;
    }
}
