/*
 * Forwards every method to kotlin.jvm.internal.Intrinsics and adds no logic of its own. Several
 * names share one target: checkParameter, checkParameterNotNull and checkNotNullParameter behave
 * alike, and so do checkExpression, checkNotNullExpressionValue and checkValueNotNull.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks, under the name the Java listeners call them by. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Does not check anything; it leaves Intrinsics to throw the exception Kotlin raises when a
     * lateinit property is read before it is set.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
