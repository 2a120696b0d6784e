// Stand-in for Bouncy Castle's org.bouncycastle.math.ec.ECFieldElement under its renamed name:
// the arithmetic every field element provides (a add, p subtract, i multiply, d divide, l negate,
// n square, f invert, m sqrt, b addOne, h isZero, g isOne, q testBitZero, r toBigInteger,
// e fieldSize).
package ce;

import java.math.BigInteger;

public abstract class i_2 {
    public abstract i_2 a(i_2 other);

    public abstract i_2 p(i_2 other);

    public abstract i_2 i(i_2 other);

    public abstract i_2 d(i_2 other);

    public abstract i_2 l();

    public abstract i_2 n();

    public abstract i_2 f();

    public abstract i_2 m();

    public abstract i_2 b();

    public abstract boolean h();

    public abstract boolean g();

    public abstract boolean q();

    public abstract BigInteger r();

    public abstract int e();

    @Override
    public String toString() {
        return r().toString(16);
    }
}
