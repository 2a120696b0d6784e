// Stand-in for Kotlin's CollectionsKt.listOf(vararg elements) under a renamed name: a read-only
// list view of the array.
package eventloop;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class t_2 {
    private t_2() {
    }

    public static List J(Object[] elements) {
        return elements.length > 0 ? Collections.unmodifiableList(Arrays.asList(elements)) : Collections.emptyList();
    }
}
