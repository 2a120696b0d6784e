/*
 * Static forwards to kotlin.jvm.internal.Intrinsics: each method passes its arguments unchanged to
 * the Kotlin method of the same name. Java callers therefore get Kotlin's own exceptions for a
 * null value or an uninitialized property.
 */
package q7;

/** Kotlin's null checks (kotlin.jvm.internal.Intrinsics), under the name some files import. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
