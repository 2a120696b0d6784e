// Stand-in for CameraX's MutableOptionsBundle under its renamed name: b() makes an empty one,
// f(config) a copy of a config, l(key, priority, value) inserts or replaces an option.
package app.data;

import java.util.TreeMap;

public final class j0_2 extends l0_2 {
    private j0_2() {
        super(new TreeMap<>(), new TreeMap<>());
    }

    public static j0_2 b() {
        return new j0_2();
    }

    public static j0_2 f(t_2 config) {
        j0_2 bundle = new j0_2();
        for (b_2 key : config.D()) {
            bundle.l(key, config.H(key), config.h(key));
        }
        return bundle;
    }

    public void l(b_2 key, Object priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }
}
