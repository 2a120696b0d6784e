/*
 * Groups unrelated static helpers. isCoolingDown rate-limits a repeated action using timestamps
 * and a cooldown start stored on a DataSource. bindTeachbooks fills the existing child views of a
 * LinearLayout from book DTOs. Most of the class is carry-less binary-field arithmetic on long
 * arrays: 9-word elements reduced by reduce and 4-word elements reduced by reduce233. Each
 * multiply or square first writes an unreduced double-width product into a fresh zeroed buffer,
 * then reduces it. Small byte, bounds and coroutine-result helpers complete it.
 */
package app.mobile.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.content.DataSource;
import app.content.LoadListener;

import app.common.AppHelper;

import app.http.CallbackAdapter;

import app.core.ConfigurableFactory;





import app.ui.action.ViewActionListener;

import app.ui2.IndexListener;

import com.google.android.play.core.assetpacks.o0_2;
import com.makeramen.roundedimageview.RoundedImageView;

import eventloop.ListUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.FenvinexDTO;

public abstract class CooldownUtil {
    public static final ConfigurableFactory pool = new ConfigurableFactory(16);
    public static final long[] constants;
    public static final CallbackAdapter NO_DECISION = new CallbackAdapter("NO_DECISION", 2);
    public static final ConfigurableFactory oneSlot = new ConfigurableFactory(1);

    static {
        long[] values = new long[9];
        values[0] = 3161836309350906777L;
        values[1] = -7642453882179322845L;
        values[2] = -3821226941089661423L;
        values[3] = 7312758566309945096L;
        values[4] = -556661012383879292L;
        values[5] = 8945041530681231562L;
        values[6] = -4750851271514160027L;
        values[7] = 6847946401097695794L;
        values[8] = 541669439031730457L;
        constants = values;
    }

    public CooldownUtil() {
    }

    public CooldownUtil(int ignored) {
    }

    /**
     * Returns true, after showing a warning dialog, when the action must be blocked. The first
     * five calls only record their times, and the list then stops growing until a reset. Example:
     * five calls within 30 s, then a sixth at 40 s. The oldest entry is under a minute old and no
     * cooldown is running, so the cooldown starts. Calls in the next 20 s are also blocked, and
     * the first call after that resets.
     */
    public static boolean isCoolingDown(DataSource dataSource, Context context, LoadListener listener) {
        if (dataSource.getItems().size() < 5) {
            dataSource.getItems().add(Long.valueOf(System.currentTimeMillis()));
            return false;
        }
        boolean flag;
        // Integer division truncates, so an entry 59.9 s old still counts as under a minute. A
        // timestamp of 0 means no cooldown is running.
        if ((System.currentTimeMillis() - ((Number) dataSource.getItems().get(0)).longValue()) / 1000 < TimeUnit.MINUTES.toSeconds(1) && dataSource.getTimestamp() == 0) {
            dataSource.setTimestamp(System.currentTimeMillis());
            flag = true;
        } else if (System.currentTimeMillis() - dataSource.getTimestamp() < 20000) {
            flag = true;
        } else {
            // Only the current call is kept, so counting toward the next five restarts at one.
            dataSource.setTimestamp(0L);
            dataSource.getItems().clear();
            dataSource.getItems().add(Long.valueOf(System.currentTimeMillis()));
            flag = false;
        }
        if (flag) {
            String string = context.getString(R.string.cool_down_spam_stamp_warning);
            AppHelper.showAlertDialogDefaults(context, R.string.label_action_ok, string, false, listener, 24);
        }
        return flag;
    }

    /**
     * An empty list hides the whole container, while null leaves it visible with every child
     * hidden. Children are matched to entries by position. Entries beyond the child count are
     * skipped, and unused children stay INVISIBLE and keep their layout space.
     */
    public static void bindTeachbooks(LinearLayout container, List<FenvinexDTO> list, IndexListener listener) {
        if (list != null && list.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }

        // 全てのアイテムを非表示にしてリセット
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }

        if (list != null) {
            int index = 0;
            for (FenvinexDTO dto : list) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                View root = container.getChildAt(index);
                if (root != null) {
                    root.setVisibility(View.VISIBLE);
                    // A null result for bookCover or bookTitle makes the bind fail with an
                    // exception naming the missing resource.
                    RoundedImageView cover = (RoundedImageView) v.c_2.p(root, R.id.bookCover);
                    if (cover == null) {
                        String resourceName = root.getResources().getResourceName(R.id.bookCover);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    TextView title = (TextView) v.c_2.p(root, R.id.bookTitle);
                    if (title == null) {
                        String resourceName = root.getResources().getResourceName(R.id.bookTitle);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    // The child must be a FrameLayout, or this cast throws ClassCastException.
                    FrameLayout rootLayout = (FrameLayout) root;
                    com.bumptech.glide.d_2.J(cover, dto.getBookCover());
                    title.setText(dto.getBookTitle());
                    rootLayout.setOnClickListener(new ViewActionListener(2, listener, dto));
                }
                index = nextIndex;
            }
        }
    }

    /**
     * Produces the unreduced 8-word carry-less product of two 4-word elements. Operands are cut
     * into 59-bit limbs so each limb product fits multiplyWord's two-word output. Products of
     * limbs and of xor-ed limb pairs are combined Karatsuba-style, then repacked to 64-bit words.
     * zz must start zeroed because multiplyWord xors into it.
     */
    public static void multiplyWide233(long[] x, long[] y, long[] zz) {
        long[] xLimbs = new long[4];
        long[] yLimbs = new long[4];
        splitLimbs233(x, xLimbs);
        splitLimbs233(y, yLimbs);
        multiplyWord(xLimbs[0], yLimbs[0], zz, 0);
        multiplyWord(xLimbs[1], yLimbs[1], zz, 1);
        multiplyWord(xLimbs[2], yLimbs[2], zz, 2);
        multiplyWord(xLimbs[3], yLimbs[3], zz, 3);
        for (int i = 5; i > 0; i--) {
            zz[i] = zz[i] ^ zz[i - 1];
        }
        multiplyWord(xLimbs[0] ^ xLimbs[1], yLimbs[0] ^ yLimbs[1], zz, 1);
        multiplyWord(xLimbs[2] ^ xLimbs[3], yLimbs[2] ^ yLimbs[3], zz, 3);
        for (int i = 7; i > 1; i--) {
            zz[i] = zz[i] ^ zz[i - 2];
        }
        long x02 = xLimbs[0] ^ xLimbs[2];
        long x13 = xLimbs[1] ^ xLimbs[3];
        long y02 = yLimbs[0] ^ yLimbs[2];
        long y13 = yLimbs[1] ^ yLimbs[3];
        multiplyWord(x02 ^ x13, y02 ^ y13, zz, 3);
        long[] middle = new long[3];
        multiplyWord(x02, y02, middle, 0);
        multiplyWord(x13, y13, middle, 1);
        long m1 = middle[1];
        long m2 = middle[2];
        zz[2] = zz[2] ^ middle[0];
        zz[3] = zz[3] ^ (middle[0] ^ m1);
        zz[4] = zz[4] ^ (m2 ^ m1);
        zz[5] = zz[5] ^ m2;
        long z0 = zz[0];
        long z1 = zz[1];
        long z2 = zz[2];
        long z3 = zz[3];
        long z4 = zz[4];
        long z5 = zz[5];
        long z6 = zz[6];
        long z7 = zz[7];
        // Limb word i starts at bit 59·i, so word 1 gives its low 5 bits to the top of zz[0] and
        // the rest to zz[1]. Each later offset drops by 5.
        zz[0] = z0 ^ (z1 << 59);
        zz[1] = (z1 >>> 5) ^ (z2 << 54);
        zz[2] = (z2 >>> 10) ^ (z3 << 49);
        zz[3] = (z3 >>> 15) ^ (z4 << 44);
        zz[4] = (z4 >>> 20) ^ (z5 << 39);
        zz[5] = (z5 >>> 25) ^ (z6 << 34);
        zz[6] = (z6 >>> 30) ^ (z7 << 29);
        zz[7] = z7 >>> 35;
    }

    /**
     * Consumes each x word a byte at a time from the top byte. The low nibble picks a plain
     * multiple and the high nibble a multiple pre-shifted by 4, so their xor is the byte times the
     * operand. For example, byte 0x3A reads offsets 90 (10·9) and 171 (19·9). zz needs 18 zeroed
     * words.
     */
    public static void multiplyPrecomputed(long[] x, long[] table, long[] zz) {
        int shift = 56;
        int oddShift = 56;
        // Odd words start one word low, and the eight 8-bit shifts that follow add up to 64 bits
        // and lift them into place.
        while (oddShift >= 0) {
            for (int k = 1; k < 9; k += 2) {
                int bits = (int) (x[k] >>> oddShift);
                int lo = (bits & 0xf) * 9;
                int hi = ((bits >>> 4) & 0xf) + 16;
                int base = k - 1;
                for (int j = 0; j < 9; j++) {
                    zz[base + j] = zz[base + j] ^ (table[lo + j] ^ table[(hi * 9) + j]);
                }
            }
            long carry = 0;
            for (int i = 0; i < 16; i++) {
                long word = zz[i];
                // In Java, carry >>> -8 shifts by 56, moving the previous word's top byte into the
                // low byte.
                zz[i] = (word << 8) | (carry >>> -8);
                carry = word;
            }
            oddShift -= 8;
        }
        while (shift >= 0) {
            for (int k = 0; k < 9; k += 2) {
                int bits = (int) (x[k] >>> shift);
                int lo = (bits & 0xf) * 9;
                int hi = ((bits >>> 4) & 0xf) + 16;
                for (int j = 0; j < 9; j++) {
                    zz[k + j] = zz[k + j] ^ (table[lo + j] ^ table[(hi * 9) + j]);
                }
            }
            // The last even byte is already aligned, so no shift follows it.
            if (shift > 0) {
                long carry = 0;
                for (int i = 0; i < 18; i++) {
                    long word = zz[i];
                    zz[i] = (word << 8) | (carry >>> -8);
                    carry = word;
                }
            }
            shift -= 8;
        }
    }

    // Reduces an 8-word product modulo x^233 + x^74 + 1.
    public static void reduce233(long[] xx, long[] z) {
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        // Since 233 = 3·64 + 41, bits from bit 41 of word 3 upward lie above the field. They are
        // replaced via x^233 = x^74 + 1, so top lands at bit 0 and at bit 74, which is bit 10 of
        // z[1].
        long folded5 = x5 ^ (x7 >>> 31);
        long folded4 = x4 ^ ((x7 >>> 41) ^ (x7 << 33)) ^ (x6 >>> 31);
        long folded3 = x3 ^ (x7 << 23) ^ ((x6 >>> 41) ^ (x6 << 33)) ^ (folded5 >>> 31);
        long top = folded3 >>> 41;
        z[0] = x0 ^ (folded4 << 23) ^ top;
        z[1] = (top << 10) ^ (x1 ^ (folded5 << 23) ^ ((folded4 >>> 41) ^ (folded4 << 33)));
        z[2] = x2 ^ (x6 << 23) ^ ((folded5 >>> 41) ^ (folded5 << 33)) ^ (folded4 >>> 31);
        z[3] = 0x1ffffffffffL & folded3;
    }

    // Folds the bits above 571 in the element at the offset back into its low word.
    public static void foldTop(long[] bModulus, int bitlengthOver64) {
        // Since 571 = 8·64 + 59, only the low 59 bits of word offset+8 belong to the element. The
        // bits above (at most 5) are added at shifts 0, 2, 5 and 10 of the low word. The mask
        // equals 2^59 − 1.
        long top = bModulus[bitlengthOver64 + 8];
        long carry = top >>> 59;
        bModulus[bitlengthOver64] = bModulus[bitlengthOver64] ^ carry << 10;
        bModulus[bitlengthOver64] = carry ^ bModulus[bitlengthOver64];
        bModulus[bitlengthOver64] = bModulus[bitlengthOver64] ^ carry << 2;
        bModulus[bitlengthOver64] = bModulus[bitlengthOver64] ^ carry << 5;
        bModulus[bitlengthOver64 + 8] = 576460752303423487L & top;
    }

    public static void square(long[] x, long[] z) {
        long[] tmp = new long[18];
        squareWide(x, tmp);
        reduce(tmp, z);
    }

    public static void square233(long[] x, long[] z) {
        long[] tmp = new long[8];
        squareWide233(x, tmp);
        reduce233(tmp, z);
    }

    /**
     * The check follows the first reduction, so n ≤ 0 still squares once.
     */
    public static void squareN(long[] x, int n, long[] z) {
        long[] tmp = new long[18];
        squareWide(x, tmp);
        while (true) {
            reduce(tmp, z);
            n--;
            if (n <= 0) return;
            squareWide(z, tmp);
        }
    }

    /**
     * As in squareN, n ≤ 0 still gives one squaring.
     */
    public static void squareN233(long[] x, int n, long[] z) {
        long[] tmp = new long[8];
        squareWide233(x, tmp);
        while (true) {
            reduce233(tmp, z);
            n--;
            if (n <= 0) return;
            squareWide233(z, tmp);
        }
    }

    /**
     * Masking after the signed shift keeps negative bytes in range 0–15, high nibble first.
     */
    public static final String toHex(byte b) {
        return new String(new char[]{o0_2.r[(b >> 4) & 0xf], o0_2.r[b & 0xf]});
    }

    public static void xor(long[] x, long[] y, long[] z) {
        for (int i = 0; i < 9; i++) {
            z[i] = x[i] ^ y[i];
        }
    }

    /**
     * Xors eight words, the width of a product from multiplyWide233.
     */
    public static void xorFull(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    /**
     * Nothing checks ranges, so overrunning either array throws ArrayIndexOutOfBoundsException.
     * byteCount 0 returns true.
     */
    public static final boolean regionEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // The or tests both values for a negative sign in one step, and size − offset < byteCount
        // avoids overflow in offset + byteCount. Example: size 10, offset 4, byteCount 7 gives 6 <
        // 7 and throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Limbs start at bits 0, 59, 118 and 177. The last limb is unmasked and holds 56 bits when
     * x[3] has at most 41.
     */
    public static void splitLimbs233(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];
        z[0] = 576460752303423487L & x0;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & 576460752303423487L;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & 576460752303423487L;
        z[3] = (x2 >>> 49) ^ (x3 << 15);
    }

    // Carry-less multiplication of two 59-bit limbs, xor-ed into z at zOff.
    public static void multiplyWord(long x, long y, long[] z, int zOff) {
        // multiples[i] is y carry-less times i, so each 3-bit group of x picks one entry; for
        // example, x = 5 picks (y << 2) ^ y. The low 6 bits go first, then 6-bit groups at shifts
        // 54 down to 6.
        long[] multiples = new long[8];
        multiples[1] = y;
        multiples[2] = multiples[1] << 1;
        multiples[3] = multiples[2] ^ y;
        multiples[4] = multiples[2] << 1;
        multiples[5] = multiples[4] ^ y;
        multiples[6] = multiples[3] << 1;
        multiples[7] = multiples[6] ^ y;
        int bits = (int) x;
        long low = multiples[bits & 7] ^ (multiples[(bits >>> 3) & 7] << 3);
        long high = 0;
        int shift = 54;
        do {
            bits = (int) (x >>> shift);
            long product = multiples[bits & 7] ^ (multiples[(bits >>> 3) & 7] << 3);
            low ^= product << shift;
            // In Java, -shift acts as 64 − shift, so high collects the bits pushed past bit 63.
            high ^= product >>> (-shift);
            shift -= 6;
        } while (shift > 0);
        // The 118-bit result is split into a 59-bit limb and the remainder, matching
        // multiplyWide233's limb layout.
        z[zOff] = z[zOff] ^ (low & 576460752303423487L);
        z[zOff + 1] = z[zOff + 1] ^ (low >>> 59) ^ (high << 5);
    }

    /**
     * Passes word i with output offset 2·i, so 9 input words map onto the 18-word buffer that
     * reduce reads.
     */
    public static void squareWide(long[] x, long[] zz) {
        for (int i = 0; i < 9; i++) {
            com.bumptech.glide.e_2.k(zz, i << 1, x[i]);
        }
    }

    public static void squareWide233(long[] x, long[] zz) {
        com.bumptech.glide.e_2.k(zz, 0, x[0]);
        com.bumptech.glide.e_2.k(zz, 2, x[1]);
        com.bumptech.glide.e_2.k(zz, 4, x[2]);
        long x3 = x[3];
        // The fourth word is handled as two 32-bit halves, with zz[7] masked to 32 bits.
        zz[6] = com.bumptech.glide.e_2.j((int) x3);
        zz[7] = com.bumptech.glide.e_2.i((int) (x3 >>> 32)) & 0xffffffffL;
    }

    public static void multiply233(long[] x, long[] y, long[] z) {
        long[] tmp = new long[8];
        multiplyWide233(x, y, tmp);
        reduce233(tmp, z);
    }

    /**
     * Reuses a table built by expand, so a fixed operand is not re-expanded on every call.
     */
    public static void multiplyWithTable(long[] x, long[] table, long[] z) {
        long[] temp = new long[18];
        multiplyPrecomputed(x, table, temp);
        reduce(temp, z);
    }

    public static void multiply(long[] x, long[] y, long[] z) {
        long[] temp = new long[18];
        multiplyPrecomputed(x, expand(y), temp);
        reduce(temp, z);
    }

    /**
     * Xors rather than stores, so several products can be summed before one reduce.
     */
    public static void multiplyAddWide(long[] x, long[] y, long[] zz) {
        long[] temp = new long[18];
        multiplyPrecomputed(x, expand(y), temp);
        for (int i = 0; i < 18; i++) {
            zz[i] ^= temp[i];
        }
    }

    // Precomputes the table of multiples used by multiplyPrecomputed.
    public static long[] expand(long[] x) {
        // The table holds 32 entries of 9 words. Entry 1 is x and entry 0 stays zero. Each round
        // builds entry 2m as entry m shifted left one bit and passed through foldTop, then entry
        // 2m+1 as that xor x. Seven rounds give entries 2–15.
        long[] table = new long[288];
        System.arraycopy(x, 0, table, 9, 9);
        int previous = 0;
        int remaining = 7;
        int current;
        int half;
        while (remaining > 0) {
            current = previous + 18;
            half = current >>> 1;
            long carry = 0;
            for (int i = 0; i < 9; i++) {
                long word = table[half + i];
                table[current + i] = (word << 1) | (carry >>> 63);
                carry = word;
            }
            foldTop(table, current);
            int sumOffset = current + 9;
            for (int i = 0; i < 9; i++) {
                table[sumOffset + i] = table[9 + i] ^ table[current + i];
            }
            remaining--;
            previous = current;
        }
        // Entries 16–31 are entries 0–15 shifted left 4 bits. Each entry's top word is below 2^59,
        // so no carry crosses into the next entry.
        long carry = 0;
        for (int i = 0; i < 144; i++) {
            long word = table[i];
            table[i + 144] = (word << 4) | (carry >>> -4);
            carry = word;
        }
        return table;
    }

    /**
     * Returns the child's vertical translation; parent plays no part in the result.
     */
    public float getTranslation(ViewGroup parent, View child) {
        return child.getTranslationY();
    }

    /**
     * A coroutine's exceptional completion becomes a failed Result carrying its cause; any other
     * value is returned as is.
     */
    public static final Object unwrap(Object obj) {
        return obj instanceof kotlinx.coroutines.CompletedExceptionally ? kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) obj).cause) : obj;
    }

    // Reduces an 18-word product modulo x^571 + x^10 + x^5 + x^2 + 1.
    public static void reduce(long[] xx, long[] z) {
        // Bit k of word i ≥ 9 lies at 64·(i−9) + k + 5 above x^571. Using x^571 = x^10 + x^5 + x^2
        // + 1, it moves into word i−9 with left shifts of 5, 7, 10 and 15, spilling into word i−8
        // through right shifts of 59, 57, 54 and 49. Word 9 is folded after word 17 adds into it.
        long x9 = xx[9];
        long x17 = xx[17];
        long folded = x9 ^ (x17 >>> 59) ^ (x17 >>> 57) ^ (x17 >>> 54) ^ (x17 >>> 49);
        long carry = (x17 << 15) ^ (xx[8] ^ (x17 << 5) ^ (x17 << 7) ^ (x17 << 10));
        for (int i = 16; i >= 10; i--) {
            long word = xx[i];
            z[i - 8] = carry ^ (word >>> 59) ^ (word >>> 57) ^ (word >>> 54) ^ (word >>> 49);
            carry = xx[i - 9] ^ (word << 5) ^ (word << 7) ^ (word << 10) ^ (word << 15);
        }
        z[1] = carry ^ (folded >>> 59) ^ (folded >>> 57) ^ (folded >>> 54) ^ (folded >>> 49);
        long low = (folded << 15) ^ (xx[0] ^ (folded << 5) ^ (folded << 7) ^ (folded << 10));
        long z8 = z[8];
        // Bits above 571 still in z[8] return at bits 0, 2, 5 and 10 of z[0].
        long top = z8 >>> 59;
        z[0] = low ^ top ^ (top << 2) ^ (top << 5) ^ (top << 10);
        z[8] = 576460752303423487L & z8;
    }
}
