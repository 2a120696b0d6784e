package kc;

import java.util.List;

/** Stands in for Kotlin's array helpers (kotlin.collections.ArraysKt): hands on to them. */
public final class g_2 {
    private g_2() {
    }

    /** asList(array): a list view of the array. */
    public static <T> List<T> Y(T[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    /** indexOf(array, element): the first index of element, or -1. */
    public static int e0(int[] array, int element) {
        return kotlin.collections.ArraysKt.indexOf(array, element);
    }
}
