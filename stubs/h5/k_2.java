// Stand-in for Tink's Registry under its renamed name, handing on to the served registration:
// e(manager, newKeyAllowed) registers the AES-SIV key manager (i5.f_2), f(wrapper) the
// deterministic-AEAD primitive wrapper (k5.c_2).
package h5;

import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.DeterministicAeadWrapper;

import java.security.GeneralSecurityException;

public final class k_2 {
    private k_2() {
    }

    public static void e(i5.f_2 keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        AesSivKeyManager.register(newKeyAllowed);
    }

    public static void f(k5.c_2 wrapper) throws GeneralSecurityException {
        DeterministicAeadWrapper.register();
    }
}
