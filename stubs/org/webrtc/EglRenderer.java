// Stand-in for org.webrtc.EglRenderer (WebRTC is not served by any registry; rendering needs a
// device): keeps the frame listeners and the EGL context; c and f are the bodies the app's
// dispatcher runs for listener removal and init.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public class EglRenderer {
    public interface FrameListener {
        void onFrame(android.graphics.Bitmap frame);
    }

    final String name;
    final List<FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    EglBase eglBase;

    public EglRenderer(String name) {
        this.name = name;
    }

    public void addFrameListener(FrameListener listener) {
        frameListeners.add(listener);
    }

    /** Removal on the render thread: lets the waiting caller go, then drops the listener. */
    public static void c(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
        latch.countDown();
        renderer.frameListeners.remove(listener);
    }

    /** Init on the render thread: makes the EGL context, shared with the given one. */
    public static void f(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
        renderer.eglBase = new EglBase(sharedContext, configAttributes);
    }

    public void release() {
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        frameListeners.clear();
    }
}
