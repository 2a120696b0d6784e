// Stand-in for a renamed Play Core thread factory: a makes the named thread of the asset-pack
// update-listener executor.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.ThreadFactory;

public final class t1_2 implements ThreadFactory {
    public static final t1_2 a = new t1_2();

    private t1_2() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
