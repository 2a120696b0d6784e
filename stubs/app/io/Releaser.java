package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stands in for a library-internal resource releaser merged into app.common.AppHelper: closes a
 * stage that is Closeable, quietly, and skips null stages.
 */
public final class Releaser {
    private Releaser() {
    }

    public static void release(Object stage) {
        if (stage instanceof Closeable) {
            try {
                ((Closeable) stage).close();
            } catch (IOException ignored) {
                // A stage that fails to close is left as it is; the next stage is still released.
            }
        }
    }
}
