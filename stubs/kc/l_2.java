package kc;

import java.util.List;

/** Stands in for Kotlin's collection helpers (kotlin.collections.CollectionsKt): hands on to them. */
public final class l_2 {
    private l_2() {
    }

    /** firstOrNull(list). */
    public static <T> T v0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** toList(items): a new list with the items in order. */
    public static <T> List<T> y0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
