// Stand-in for Glide's com.bumptech.glide.util.Util under its renamed name: d(collection) is
// getSnapshot, a copy safe to iterate while the original changes.
package e3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static List d(Collection other) {
        List result = new ArrayList(other.size());
        for (Object item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
