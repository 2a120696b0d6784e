// Stand-in for androidx.camera.core.SurfaceRequest (CameraX runs only on a device here): asks a
// preview surface to show the camera's picture, which here is the frame image file.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.io.File;
import java.util.concurrent.Executor;

public final class SurfaceRequest {
    private final Size resolution;
    private final File imageFile;

    SurfaceRequest(Size resolution, File imageFile) {
        this.resolution = resolution;
        this.imageFile = imageFile;
    }

    public Size getResolution() {
        return resolution;
    }

    /** The image the stand-in camera shows. */
    public File getImageFile() {
        return imageFile;
    }

    /**
     * provideSurface(surface, executor, resultListener): the frame image is drawn over the whole
     * surface, then the listener is told on executor that the surface was used.
     */
    public void a(Surface surface, Executor executor, Consumer<Object> resultListener) {
        Bitmap bitmap = imageFile == null ? null : BitmapFactory.decodeFile(imageFile.getPath());
        if (bitmap != null) {
            Canvas canvas = surface.lockCanvas(null);
            try {
                canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            } finally {
                surface.unlockCanvasAndPost(canvas);
            }
        }
        executor.execute(() -> resultListener.accept(this));
    }
}
