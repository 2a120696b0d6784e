/*
 * Receives the outcome of an HttpRequestTask: either a failure or a completed response.
 */
package app.telemetry;

import java.util.Map;

public interface UploadCallback {
    void onFailure(String url, Throwable cause);

    void onResponse(String url, String method, int responseCode, Map responseHeaders, byte[] body);
}
