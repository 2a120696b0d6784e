// Stand-in for androidx.camera.core.ImageProxy (CameraX runs only on a device here): one frame
// given to an analyzer; it must be closed before the next one comes.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @ExperimentalGetImage
    Image getImage();

    ImageInfo getImageInfo();

    int getWidth();

    int getHeight();

    int getFormat();

    @Override
    void close();
}
