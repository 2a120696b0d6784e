/*
 * A Callable whose call only reads the static field MobileVisionBase.X, which initializes that
 * class if needed, and returns null.
 */
package app.mobile.util;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class LogWarmupTask implements Callable {
    public static final LogWarmupTask INSTANCE = new LogWarmupTask();

    @Override
    public final Object call() {
        GmsLogger gmsLogger = MobileVisionBase.X;
        return null;
    }
}
