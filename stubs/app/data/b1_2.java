// Stand-in for a renamed CameraX image-output config: C is its target-rotation option.
package app.data;

import java.util.TreeMap;

public class b1_2 extends l0_2 {
    public static final b_2 C = new b_2("camerax.core.imageOutput.targetRotation", Integer.TYPE);

    public b1_2(t_2 config) {
        super(new TreeMap<>(), new TreeMap<>());
        for (b_2 key : config.D()) {
            values.put(key, config.h(key));
            priorities.put(key, config.H(key));
        }
    }
}
