package app.io;

import java.io.Closeable;
import java.io.IOException;

/** Releases pipeline stages: closes each one, ignoring a failed close and a missing stage. */
public final class Releaser {
    public static void release(Closeable stage) {
        if (stage == null) {
            return;
        }
        try {
            stage.close();
        } catch (IOException ignored) {
        }
    }
}
