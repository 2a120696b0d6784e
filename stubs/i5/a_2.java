package i5;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

/** Stands in for Tink's AeadConfig: a() is register(), handing on to the served AeadConfig. */
public final class a_2 {
    private a_2() {
    }

    public static void a() throws GeneralSecurityException {
        AeadConfig.register();
    }
}
