// Stand-in for a renamed Play Core asset-pack component the app's factory provides: the session
// ids handed out for asset-pack downloads, counted up from 1.
package com.google.android.play.core.assetpacks;

import java.util.concurrent.atomic.AtomicInteger;

public final class k0_2 {
    private final AtomicInteger lastSessionId = new AtomicInteger();

    public int nextSessionId() {
        return lastSessionId.incrementAndGet();
    }
}
