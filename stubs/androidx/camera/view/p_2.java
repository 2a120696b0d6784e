// Stand-in for CameraX's SurfaceViewImplementation under its renamed name: d is the SurfaceView,
// e its SurfaceHolder callback (a: requested size, b: pending request, d: surface provided), f a
// pending task run once.
package androidx.camera.view;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import androidx.camera.core.SurfaceRequest;

public class p_2 {
    public SurfaceView d;
    public final SurfaceCallback e = new SurfaceCallback(this);
    public c_2 f;

    public p_2(SurfaceView surfaceView) {
        this.d = surfaceView;
    }

    public static final class SurfaceCallback {
        public Size a;
        public SurfaceRequest b;
        public boolean d;
        public final p_2 X;

        SurfaceCallback(p_2 owner) {
            this.X = owner;
        }

        /** Drops the request that was waiting for a surface. */
        public void a() {
            b = null;
            a = null;
            d = false;
        }

        /** Provides the holder's surface to the pending request once it has the requested size. */
        public boolean b() {
            Surface surface = X.d.getHolder().getSurface();
            if (d || b == null || a == null || surface == null || !surface.isValid()) {
                return false;
            }
            if (X.d.getHolder().getSurfaceFrame().width() != a.getWidth()
                    || X.d.getHolder().getSurfaceFrame().height() != a.getHeight()) {
                return false;
            }
            b.a(surface, ContextCompat.getMainExecutor(X.d.getContext()), new n_2(null, 1));
            d = true;
            return true;
        }
    }
}
