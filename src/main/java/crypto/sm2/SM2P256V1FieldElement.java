/*
 * Holds a value below the modulus e as eight int limbs in d, with d[7] as the top word. It
 * implements the i_2 operations by passing these arrays to o_2, ApiUtils, ArgumentDelegates and
 * BadgeImageLoader helpers. Each operation writes into a new eight-int array and returns it
 * wrapped in a new instance, except m, which can return this or null.
 */
package crypto.sm2;

import app.context.ApiUtils;

import ce.i_2;

import delegates.ArgumentDelegates;

import crypto.sm2.a_2;

import images.BadgeImageLoader;

import j7.o_2;

import java.math.BigInteger;

import links.LinkUtils;

public final class SM2P256V1FieldElement extends i_2 {
    public static final BigInteger e = a_2.i;
    public final int[] d;

    public SM2P256V1FieldElement(BigInteger value) {
        if (value == null || value.signum() < 0 || value.compareTo(e) >= 0) {
            throw new IllegalArgumentException("x value invalid for SM2P256V1FieldElement");
        }
        int[] limbs = ApiUtils.o(value);
        // top word is 0xFFFFFFFE or 0xFFFFFFFF: reduce once if the value reaches the prime
        if (limbs[7] >>> 1 >= Integer.MAX_VALUE) {
            int[] prime = o_2.d;
            if (ApiUtils.r(limbs, prime)) {
                ApiUtils.R(prime, limbs);
            }
        }
        this.d = limbs;
    }

    /**
     * Keeps the caller's array itself, with no range check and no copy. The caller must pass an
     * eight-int array in the form the other methods expect and must not change it afterwards.
     */
    public SM2P256V1FieldElement(int[] limbs) {
        this.d = limbs;
    }

    @Override
    public i_2 a(i_2 other) {
        int[] out = new int[8];
        int[] argument = ((SM2P256V1FieldElement) other).d;
        // o_2.b runs when ApiUtils.a returns nonzero, or when the top word passes the shift test
        // and ApiUtils.r then holds against o_2.d. b() below follows the same rule.
        if (ApiUtils.a(this.d, argument, out) != 0 || (out[7] >>> 1 >= Integer.MAX_VALUE && ApiUtils.r(out, o_2.d))) {
            o_2.b(out);
        }
        return new SM2P256V1FieldElement(out);
    }

    @Override
    public i_2 i(i_2 other) {
        int[] out = new int[8];
        o_2.x(this.d, ((SM2P256V1FieldElement) other).d, out);
        return new SM2P256V1FieldElement(out);
    }

    @Override
    public i_2 d(i_2 other) {
        int[] out1 = new int[8];
        // Applies to the argument the same ArgumentDelegates.y step with o_2.d that f() applies to
        // this, then combines the result with this through o_2.x, the call i() uses.
        ArgumentDelegates.y(o_2.d, ((SM2P256V1FieldElement) other).d, out1);
        o_2.x(out1, this.d, out1);
        return new SM2P256V1FieldElement(out1);
    }

    @Override
    public i_2 l() {
        int[] out = new int[8];
        int[] limbs1 = this.d;
        // When the h() test holds, out is filled by ApiUtils.X and ApiUtils.P is skipped.
        if (ApiUtils.z(limbs1)) {
            ApiUtils.X(out);
        } else {
            ApiUtils.P(o_2.d, limbs1, out);
        }
        return new SM2P256V1FieldElement(out);
    }

    @Override
    public i_2 f() {
        int[] zero = new int[8];
        ArgumentDelegates.y(o_2.d, this.d, zero);
        return new SM2P256V1FieldElement(zero);
    }

    @Override
    public i_2 b() {
        int[] out = new int[8];
        int[] limbs1 = this.d;
        if (BadgeImageLoader.x(8, limbs1, out) != 0 || (out[7] >>> 1 >= Integer.MAX_VALUE && ApiUtils.r(out, o_2.d))) {
            o_2.b(out);
        }
        return new SM2P256V1FieldElement(out);
    }

    @Override
    public i_2 m() {
        int[] limbs1 = this.d;
        // Inputs for which h() or g() holds are returned as they are, without running the chain.
        if (ApiUtils.z(limbs1) || ApiUtils.x(limbs1)) {
            return this;
        }
        // fixed square-and-multiply chain; the result is checked by squaring it back
        int[] out = new int[8];
        o_2.I(limbs1, out);
        o_2.x(out, limbs1, out);
        int[] out1 = new int[8];
        o_2.K(2, out, out1);
        o_2.x(out1, out, out1);
        int[] out8 = new int[8];
        o_2.K(2, out1, out8);
        o_2.x(out8, out, out8);
        o_2.K(6, out8, out);
        o_2.x(out, out8, out);
        int[] out2 = new int[8];
        o_2.K(12, out, out2);
        o_2.x(out2, out, out2);
        o_2.K(6, out2, out);
        o_2.x(out, out8, out);
        o_2.I(out, out8);
        o_2.x(out8, limbs1, out8);
        o_2.K(31, out8, out2);
        o_2.x(out2, out8, out);
        o_2.K(32, out2, out2);
        o_2.x(out2, out, out2);
        o_2.K(62, out2, out2);
        o_2.x(out2, out, out2);
        o_2.K(4, out2, out2);
        o_2.x(out2, out1, out2);
        o_2.K(32, out2, out2);
        o_2.x(out2, limbs1, out2);
        o_2.K(62, out2, out2);
        o_2.I(out2, out1);
        // out1 holds out2 squared. If it does not match the input, the method returns null, so
        // callers must check for null.
        if (ApiUtils.m(limbs1, out1)) {
            return new SM2P256V1FieldElement(out2);
        }
        return null;
    }

    @Override
    public i_2 n() {
        int[] zero = new int[8];
        o_2.I(this.d, zero);
        return new SM2P256V1FieldElement(zero);
    }

    @Override
    public i_2 p(i_2 other) {
        int[] out = new int[8];
        o_2.M(this.d, ((SM2P256V1FieldElement) other).d, out);
        return new SM2P256V1FieldElement(out);
    }

    @Override
    public boolean h() {
        return ApiUtils.z(this.d);
    }

    @Override
    public boolean g() {
        return ApiUtils.x(this.d);
    }

    @Override
    public boolean q() {
        return (this.d[0] & 1) == 1;
    }

    @Override
    public BigInteger r() {
        return ApiUtils.U(this.d);
    }

    @Override
    public int e() {
        // Reports the bit length of the modulus, not of this value.
        return e.bitLength();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SM2P256V1FieldElement)) {
            return false;
        }
        SM2P256V1FieldElement other = (SM2P256V1FieldElement) obj;
        return ApiUtils.m(this.d, other.d);
    }

    @Override
    public int hashCode() {
        // e is the same for every instance, so only the limbs make hashes differ.
        return LinkUtils.z(this.d, 8) ^ e.hashCode();
    }
}
