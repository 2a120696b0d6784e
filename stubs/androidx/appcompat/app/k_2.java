// Stand-in for a renamed upload-callback lambda of the publish-settings update check: when the
// HEAD request answers, a 200 (changed) moves the last-modified time to now; either way the
// in-flight flag goes back to what it was before this check took it.
package androidx.appcompat.app;

import java.util.Map;

import app.http.CacheChecker;
import app.telemetry.UploadCallback;

public final class k_2 implements UploadCallback {
    private final CacheChecker checker;
    private final int previousInFlight;

    public k_2(CacheChecker checker, int previousInFlight) {
        this.checker = checker;
        this.previousInFlight = previousInFlight;
    }

    @Override
    public void onFailure(String url, Throwable cause) {
        checker.inFlight.set(previousInFlight);
    }

    @Override
    public void onResponse(String url, String method, int responseCode, Map responseHeaders, byte[] body) {
        if (responseCode == 200) {
            checker.lastModified = System.currentTimeMillis();
        }
        checker.inFlight.set(previousInFlight);
    }
}
