// Stand-in for androidx.camera.core.Preview (CameraX runs only on a device here): hands the
// camera's picture to the surface provider while the camera runs.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private FileCamera camera;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (camera != null) {
            request();
        }
    }

    @Override
    void onCameraStarted(FileCamera camera) {
        this.camera = camera;
        request();
    }

    @Override
    void onCameraStopped() {
        camera = null;
    }

    private void request() {
        SurfaceProvider provider = surfaceProvider;
        FileCamera running = camera;
        if (provider == null || running == null) {
            return;
        }
        // Unlike CameraX, where the request waits for a surface the camera renders into, this
        // request carries only the frame file and the camera's size.
        SurfaceRequest request = new SurfaceRequest(new Size(running.width(), running.height()), running.file());
        new Handler(Looper.getMainLooper()).post(() -> provider.onSurfaceRequested(request));
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
