// Stand-in for org.webrtc.EglBase (WebRTC is not served by any registry; rendering needs a
// device): the EGL context a renderer draws with, kept as a plain holder of its shared context
// and config.
package org.webrtc;

public class EglBase {
    public interface Context {
        long getNativeEglContext();
    }

    public final Context sharedContext;
    public final int[] configAttributes;

    public EglBase(Context sharedContext, int[] configAttributes) {
        this.sharedContext = sharedContext;
        this.configAttributes = configAttributes;
    }

    public void release() {
    }
}
