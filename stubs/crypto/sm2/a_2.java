// Stand-in for Bouncy Castle's SM2P256V1Curve under its renamed name; i is the curve's field prime
// q = FFFFFFFE FFFFFFFF FFFFFFFF FFFFFFFF FFFFFFFF 00000000 FFFFFFFF FFFFFFFF.
package crypto.sm2;

import java.math.BigInteger;

public final class a_2 {
    public static final BigInteger i = new BigInteger(
            "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16);

    private a_2() {
    }
}
