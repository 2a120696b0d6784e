// Stand-in for androidx.camera.core.ImageInfo (CameraX runs only on a device here): a frame's
// rotation and time.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();

    long getTimestamp();
}
