package kc;

import java.util.Collection;

/** Stands in for Kotlin's MutableCollections.addAll(collection, elements): hands on to it. */
public final class j_2 {
    private j_2() {
    }

    /** destination.addAll(elements); true when destination changed. */
    public static <T> boolean q0(Iterable<? extends T> elements, Collection<? super T> destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }
}
