// Stand-in for a renamed Play Core thread factory: a makes the named background thread of the
// asset-pack service's single-thread executor.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class s1_2 implements ThreadFactory {
    public static final s1_2 a = new s1_2();

    private s1_2() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
