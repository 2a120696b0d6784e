package runtime;

/** Kotlin's parameter null check (kotlin.jvm.internal.Intrinsics), under the name one file imports. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
