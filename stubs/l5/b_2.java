package l5;

import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.security.GeneralSecurityException;

import i.h_2;

/**
 * Stands in for Tink's AndroidKeysetManager: the served manager its builder built (l5.a_2.f);
 * a() is getKeysetHandle().
 */
public final class b_2 {
    private final AndroidKeysetManager real;

    public b_2(a_2 builder) {
        this.real = (AndroidKeysetManager) builder.f;
    }

    public synchronized h_2 a() throws GeneralSecurityException {
        return new h_2(real.getKeysetHandle());
    }
}
