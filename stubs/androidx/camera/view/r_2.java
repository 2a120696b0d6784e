// Stand-in for CameraX's TextureViewImplementation under its renamed name: the state the app's
// camera glue reads and writes: g the current surface request, f its surface texture, k the
// pending frame-update task, j the completer waiting for the next frame.
package androidx.camera.view;

import java.util.concurrent.atomic.AtomicReference;

import androidx.camera.core.SurfaceRequest;

public class r_2 {
    public SurfaceRequest g;
    public Object f;
    public c_2 k;
    public final AtomicReference<Object> j = new AtomicReference<>();
}
