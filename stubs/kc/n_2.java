package kc;

import java.util.List;

/** Stands in for Kotlin's EmptyList (kotlin.collections.EmptyList): a is the empty list. */
public final class n_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private n_2() {
    }
}
