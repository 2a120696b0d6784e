/*
 * Passes each call straight to kotlin.jvm.internal.Intrinsics, which throws when a checked value
 * is null. checkParameter and checkParameterNotNull run the same check, so either name works.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks, under the name some Java files call them by. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Unlike the other checks, this one passes no parameter or expression name along.
     */
    public static void verify(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
