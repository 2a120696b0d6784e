// Stand-in for androidx.camera.core.UseCase (CameraX runs only on a device here): something bound
// to the camera, told when the camera starts and stops delivering frames.
package androidx.camera.core;

import java.io.File;

public abstract class UseCase {
    UseCase() {
    }

    /** The camera started; frames come from this file. */
    abstract void onCameraStarted(FileCamera camera);

    abstract void onCameraStopped();

    /** The image file the stand-in camera reads frames from, named by a system property. */
    static File frameFile() {
        String path = System.getProperty(FileCamera.FRAME_FILE_PROPERTY);
        return path == null || path.isEmpty() ? null : new File(path);
    }
}
