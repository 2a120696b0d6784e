// Stand-in for androidx.camera.core.SurfaceRequest (CameraX runs only on a device here): asks a
// preview surface to show the camera's picture, which here is the frame image file.
package androidx.camera.core;

import android.util.Size;

import java.io.File;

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
}
