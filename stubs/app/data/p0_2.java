// Stand-in for CameraX's ReadableConfig under its renamed name: r() is the config it reads from.
package app.data;

public interface p0_2 {
    t_2 r();
}
