package intrinsics;

/** Kotlin's lateinit check (kotlin.jvm.internal.Intrinsics), under the name some files import. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
