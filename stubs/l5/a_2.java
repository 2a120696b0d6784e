package l5;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import i.h_2;

import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Stands in for Tink's AndroidKeysetManager.Builder: c the master key URI
 * ("android-keystore://alias"), d the master key read from the Android key store (c()), e the key
 * template name, f the keyset read from the shared preferences or made and stored there (b());
 * d(context, name) names the keyset's preference; a() builds the manager (l5.b_2). A stored keyset
 * is encrypted with the master key (AES-GCM) when there is one.
 */
public final class a_2 {
    public String c;
    public Object d;
    public String e;
    public Object f;

    private SharedPreferences prefs;
    private String keysetName;

    /** withSharedPref(context, keysetName): the keyset lives in the app's default preferences. */
    public a_2 d(Context context, String name) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.keysetName = name;
        return this;
    }

    /** readMasterkeyOrGenerateNew: the master key under the URI's alias. */
    public Object c() {
        try {
            String alias = c.substring("android-keystore://".length());
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore.getKey(alias, null);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /** readOrGenerateNewKeyset: the stored keyset, or a new one that is then stored. */
    public Object b() {
        try {
            String stored = prefs.getString(keysetName, null);
            if (stored != null) {
                return new h_2(e, unwrap(Base64.decode(stored, Base64.NO_WRAP)));
            }
            byte[] key = h_2.newKey(e);
            if (!prefs.edit().putString(keysetName, Base64.encodeToString(wrap(key), Base64.NO_WRAP)).commit()) {
                throw new java.io.IOException("Failed to write to SharedPreferences");
            }
            return new h_2(e, key);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /** build(). */
    public b_2 a() {
        synchronized (this) {
            if (c != null) {
                d = c();
            }
            f = b();
            return new b_2(this);
        }
    }

    private byte[] wrap(byte[] key) throws Exception {
        if (!(d instanceof SecretKey)) {
            return key;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) d);
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(key);
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private byte[] unwrap(byte[] stored) throws Exception {
        if (!(d instanceof SecretKey)) {
            return stored;
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, (SecretKey) d, new GCMParameterSpec(128, stored, 0, 12));
        return cipher.doFinal(stored, 12, stored.length - 12);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
