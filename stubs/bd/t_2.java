// Stand-in for Kotlin's kotlin.collections.CollectionsKt (renamed bd.t_2): listOf(element),
// lastIndex, and the blank-text check the room-name screens use.
package bd;

import java.util.Collections;
import java.util.List;

public final class t_2 {
    private t_2() {
    }

    /** listOf(element): an immutable one-element list. */
    public static List I(Object element) {
        return Collections.singletonList(element);
    }

    /** List.lastIndex */
    public static int z(List list) {
        return list.size() - 1;
    }

    /** true when the text is null or holds only whitespace (CharSequence?.isNullOrBlank()). */
    public static boolean q(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }
}
