package app.encoding;

/** Stands in for Kotlin's kotlin.text.StringsKt: f0 is contains(text, other) (case-sensitive). */
public final class k_2 {
    private k_2() {
    }

    public static boolean f0(CharSequence text, CharSequence other) {
        return kotlin.text.StringsKt.contains(text, other, false);
    }
}
