/*
 * Static helpers for the response callbacks and other callers: they build text keys, forward a
 * failure message to a view, merge two option sets through a builder, and translate small integer
 * codes into other integers or display names. No method keeps state. The integer mappings end in
 * throw null, so an unlisted code raises NullPointerException.
 */
package app.alarm;

import java.util.Set;

import app.dispatch.DispatchAdapter;
import app.ui2.BaseView;

import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.data.b1_2;
import app.data.b_2;
import app.data.j0_2;
import app.data.l0_2;
import app.data.p0_2;
import app.data.t_2;

public abstract class ApiHelpers {

    /**
     * Numbers are appended as decimal text between the two separators, so buildKey(1, ":", 2, "-",
     * 3) yields "1:2-3".
     */
    public static String buildKey(int a, String sep1, int b, String sep2, int c) {
        return new StringBuilder()
                .append(a)
                .append(sep1)
                .append(b)
                .append(sep2)
                .append(c)
                .toString();
    }

    public static String concatLong(String s, long l) {
        return new StringBuilder(s)
                .append(l)
                .toString();
    }

    /**
     * Shows msg, not the response's own message, together with the response's code. Callers pass
     * r.getMessage() here when the server text should be shown.
     */
    public static void reportFailure(ResultResponse r, BaseView view, String msg) {
        view.showMessage(msg, r.getCode());
    }

    /**
     * When both are null the shared l0_2.c comes back. Otherwise the builder starts from option,
     * or empty when option is null, and each key of base is then passed to builder.l with base's H
     * and h values for that key.
     */
    public static l0_2 mergeOptions(t_2 base, t_2 option) {
        if (base == null && option == null)
            return l0_2.c;
        j0_2 builder;
        if (option != null) {
            builder = j0_2.f(option);
        } else {
            builder = j0_2.b();
        }
        if (base != null) {
            for (b_2 key : (Set<b_2>) base.D()) {
                builder.l(key, base.H(key), base.h(key));
            }
        }
        return l0_2.a(builder);
    }

    public static void applyRule(p0_2 holder, DispatchAdapter rule) {
        holder.r().t(rule);
    }

    public static int getIntParam(b1_2 parameters) {
        return (Integer) parameters.c(b1_2.C, 0);
    }

    public static Object getValue(p0_2 query, b_2 lookup) {
        return query.r().h(lookup);
    }

    /**
     * Maps 1 to 3, 2 to 1 and 3 to 2. Any other value throws NullPointerException.
     */
    public static int toNativeFormat(int format) {
        switch (format) {
            case 1:
                return 3;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                throw null;
        }
    }

    public static int toBitrate(int id) {
        switch (id) {
            case 1:
                return 96;
            case 2:
                return 384;
            case 3:
                return -1;
            default:
                throw null;
        }
    }

    public static int toBufferSize(int id) {
        switch (id) {
            case 1:
                return 96;
            case 2:
                return 512;
            case 3:
                return -1;
            default:
                throw null;
        }
    }

    public static void throwIllegal(int transitionId, int slot, Class scheduler) {
        throw null;
    }

    public static void throwMissing(Object cls) {
        throw null;
    }

    public static void throwBadArgs(Object cls, int lhsA, int lhsB, int rhsA) {
        throw null;
    }

    /**
     * An unknown mode returns the four-letter text "null", not a null reference, so the result can
     * be concatenated without a check.
     */
    public static String modeName(int mode) {
        if (mode == 1)
            return "ANALYSIS";
        if (mode == 2)
            return "PREVIEW";
        if (mode == 3)
            return "RECORD";
        if (mode == 4)
            return "MAXIMUM";
        if (mode == 5)
            return "NOT_SUPPORT";
        return "null";
    }

    public static String formatName(int fmt) {
        if (fmt == 1)
            return "PRIV";
        if (fmt == 2)
            return "YUV";
        if (fmt == 3)
            return "JPEG";
        if (fmt == 4)
            return "RAW";
        return "null";
    }
}
