// Stand-in for CameraX's Config under its renamed name: D() lists the option keys, H(key) gives
// an option's priority, h(key) its value (IllegalArgumentException when unset), c(key, default)
// its value or the default, t(callback) sets the use-case event callback option.
package app.data;

import java.util.Set;

public interface t_2 {
    Set<b_2> D();

    Object H(b_2 key);

    Object h(b_2 key);

    Object c(b_2 key, Object defaultValue);

    void t(Object eventCallback);
}
