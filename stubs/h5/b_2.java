// Stand-in for Tink's DeterministicAead primitive under its renamed name: it holds the served
// primitive (com.google.crypto.tink.DeterministicAead) that a keyset handle made (i.h_2.M), which
// the encrypted preferences (v1.d_2) hand on to for their names.
package h5;

import com.google.crypto.tink.DeterministicAead;

public final class b_2 {
    public final DeterministicAead real;

    public b_2(DeterministicAead real) {
        this.real = real;
    }
}
