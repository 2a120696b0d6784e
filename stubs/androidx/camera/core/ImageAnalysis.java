// Stand-in for androidx.camera.core.ImageAnalysis (CameraX runs only on a device here): gives the
// analyzer, on its executor, the latest camera frame once the one before it has been closed
// (the library's default keep-only-latest strategy).
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private final AtomicBoolean frameOut = new AtomicBoolean(false);

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
    }

    public void clearAnalyzer() {
        synchronized (this) {
            this.executor = null;
            this.analyzer = null;
        }
    }

    @Override
    void onCameraStarted(FileCamera camera) {
    }

    @Override
    void onCameraStopped() {
    }

    /** Called by the camera for each frame; dropped while the last frame is still open. */
    void offer(FileCamera camera) {
        Executor exec;
        Analyzer an;
        synchronized (this) {
            exec = executor;
            an = analyzer;
        }
        if (exec == null || an == null || !frameOut.compareAndSet(false, true)) {
            return;
        }
        ImageProxy frame = camera.frame(() -> frameOut.set(false));
        try {
            exec.execute(() -> an.analyze(frame));
        } catch (RejectedExecutionException e) {
            frame.close();
        }
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
