// Stand-in for androidx.camera.core.Camera (CameraX runs only on a device here): the camera that
// bindToLifecycle opened.
package androidx.camera.core;

public interface Camera {
    CameraSelector getCameraSelector();
}
