// Stand-in for Tink's Aead primitive under its renamed name: it holds the served primitive
// (com.google.crypto.tink.Aead) that a keyset handle made (i.h_2.M), which the encrypted
// preferences (v1.d_2) hand on to for their values.
package h5;

import com.google.crypto.tink.Aead;

public final class a_2 {
    public final Aead real;

    public a_2(Aead real) {
        this.real = real;
    }
}
