package j7;

import java.math.BigInteger;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stands in for a renamed class into which the shrinker merged two origins: the analytics SDK's
 * shared background executor (a, created lazily by the caller under a lock on this class) and
 * Bouncy Castle's SM2P256V1Field, arithmetic modulo the SM2 prime d on eight 32-bit limbs, lowest
 * limb first (done here with BigInteger).
 */
public final class o_2 {
    /** The shared scheduled executor, null until first use. */
    public static ScheduledExecutorService a;

    /** The SM2 prime p = 2^256 - 2^224 - 2^96 + 2^64 - 1, as limbs. */
    public static final int[] d = {0xFFFFFFFF, 0xFFFFFFFF, 0x00000000, 0xFFFFFFFF,
            0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFE};

    private static final BigInteger P = toBig(d);
    private static final BigInteger TWO_256 = BigInteger.ONE.shiftLeft(256);

    private o_2() {
    }

    /** addPInvTo(z): z = z - p (mod 2^256), the step that brings a sum back below p. */
    public static void b(int[] z) {
        fromBig(toBig(z).add(TWO_256.subtract(P)).mod(TWO_256), z);
    }

    /** multiply(x, y, z): z = x * y mod p. */
    public static void x(int[] x, int[] y, int[] z) {
        fromBig(toBig(x).multiply(toBig(y)).mod(P), z);
    }

    /** square(x, z): z = x^2 mod p. */
    public static void I(int[] x, int[] z) {
        BigInteger value = toBig(x);
        fromBig(value.multiply(value).mod(P), z);
    }

    /** squareN(x, n, z): z = x^(2^n) mod p. */
    public static void K(int n, int[] x, int[] z) {
        BigInteger value = toBig(x);
        for (int i = 0; i < n; i++) {
            value = value.multiply(value).mod(P);
        }
        fromBig(value, z);
    }

    /** subtract(x, y, z): z = x - y mod p. */
    public static void M(int[] x, int[] y, int[] z) {
        fromBig(toBig(x).subtract(toBig(y)).mod(P), z);
    }

    private static BigInteger toBig(int[] limbs) {
        BigInteger value = BigInteger.ZERO;
        for (int i = 7; i >= 0; i--) {
            value = value.shiftLeft(32).or(BigInteger.valueOf(limbs[i] & 0xFFFFFFFFL));
        }
        return value;
    }

    private static void fromBig(BigInteger value, int[] limbs) {
        for (int i = 0; i < 8; i++) {
            limbs[i] = value.intValue();
            value = value.shiftRight(32);
        }
    }
}
