package l5;

import android.content.Context;

import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Stands in for Tink's AndroidKeysetManager.Builder, handing on to the served builder: c the
 * master key URI ("android-keystore://alias"), d the master key (c(), the served key-store Aead),
 * e the key template name, f the manager b() builds; d(context, name) names the keyset's
 * preference; a() is build(). As EncryptedSharedPreferences does, the keyset lives in the
 * preferences file it protects (v1.d_2.FILE_NAME), encrypted with the master key.
 */
public final class a_2 {
    public String c;
    public Object d;
    public String e;
    public Object f;

    private final AndroidKeysetManager.Builder real = new AndroidKeysetManager.Builder();

    /** withSharedPref(context, keysetName, file). */
    public a_2 d(Context context, String name) throws IOException {
        real.withSharedPref(context, name, v1.d_2.FILE_NAME);
        return this;
    }

    /** readOrGenerateNewMasterKey: the master key under the URI's alias, made when missing. */
    public Object c() throws GeneralSecurityException, IOException {
        return AndroidKeystoreKmsClient.getOrGenerateNewAeadKey(c);
    }

    /** readOrGenerateNewKeyset: the served manager over the stored keyset, or a new one it stores. */
    public Object b() throws GeneralSecurityException, IOException {
        real.withKeyTemplate(KeyTemplates.get(e));
        if (c != null) {
            real.withMasterKeyUri(c);
        }
        return real.build();
    }

    /** build(). */
    public b_2 a() throws GeneralSecurityException, IOException {
        synchronized (this) {
            if (c != null) {
                d = c();
            }
            f = b();
            return new b_2(this);
        }
    }
}
