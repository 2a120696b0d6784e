package i;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;

import java.security.GeneralSecurityException;

/**
 * Stands in for Tink's KeysetHandle, handing on to the served one: M(primitive) is
 * getPrimitive, giving the renamed Aead (h5.a_2) or DeterministicAead (h5.b_2) over the served
 * primitive.
 */
public final class h_2 {
    public final KeysetHandle real;

    public h_2(KeysetHandle real) {
        this.real = real;
    }

    public Object M(Class primitive) throws GeneralSecurityException {
        if (primitive == h5.a_2.class) {
            return new h5.a_2(real.getPrimitive(Aead.class));
        }
        if (primitive == h5.b_2.class) {
            return new h5.b_2(real.getPrimitive(DeterministicAead.class));
        }
        throw new GeneralSecurityException("No primitive " + primitive.getName());
    }
}
