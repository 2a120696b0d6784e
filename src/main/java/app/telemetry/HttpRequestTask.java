/*
 * Performs one HTTP exchange described by an ApiClientBuilder when run, then reports the outcome
 * to the request's UploadCallback. The mode given at construction picks one of two paths. Mode 0
 * sends the request's JSONObject as application/json, gzip-compressed when request.gzip is set.
 * Any other mode sends request.body as a UTF-8 string and sets Accept-Encoding to "*". Both paths
 * apply the custom headers and skip reading a body for HEAD. Each delivers status, headers and
 * body through onResponse, routes any Throwable to onFailure and disconnects in finally.
 */
package app.telemetry;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import httpclient.ApiClientBuilder;

import org.json.JSONObject;

public final class HttpRequestTask implements Runnable {

    // 0: JSON request body, optionally gzip-compressed; otherwise a plain string body
    public final int mode;

    /**
     * Supplies url, method, headers and callback to both modes, plus gzip and json for mode 0 or
     * body for the others; a wrong-typed url, method or body fails inside the try and is reported
     * through onFailure.
     */
    public final ApiClientBuilder request;

    public HttpRequestTask(ApiClientBuilder request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL((String) request.url);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestMethod((String) request.method);
                    // Set before the custom headers, so a Content-Type or Content-Encoding entry
                    // in request.headers replaces these values.
                    connection.setRequestProperty("Content-Type", "application/json");
                    if (request.gzip)
                        connection.setRequestProperty("Content-Encoding", "gzip");
                    // custom headers
                    Map<String, String> headers = (Map<String, String>) request.headers;
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    // Prepare for receiving any response if not a HEAD request
                    boolean hasResponse = !"HEAD".equals(this.request.method);
                    connection.setDoInput(hasResponse);
                    // Request body, if any
                    if (this.request.json != null) {
                        connection.setDoOutput(true);
                        DataOutputStream dataOut;
                        if (request.gzip) {
                            // GZIPOutputStream writes its trailer only when finished, so the close
                            // below, not the flush, completes the compressed body.
                            dataOut = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()));
                        } else {
                            dataOut = new DataOutputStream(connection.getOutputStream());
                        }
                        // The JSON text is encoded as UTF-8; with gzip the bytes sent are its
                        // compressed form, matching the Content-Encoding header set above.
                        dataOut.write(((JSONObject) this.request.json).toString().getBytes(StandardCharsets.UTF_8));
                        dataOut.flush();
                        dataOut.close();
                    }
                    // Obtain a response, if hasResponse is true
                    byte[] responseBytes = null;
                    if (hasResponse) {
                        // This path never calls connect: getOutputStream or getInputStream opens
                        // the connection. For a status of 400 or more getInputStream throws, so
                        // such replies reach onFailure rather than onResponse.
                        responseBytes = ApiClientBuilder.readAll(connection.getInputStream());
                    }
                    // Notify of a status code via a given callback
                    if (this.request.callback != null) {
                        ((UploadCallback) this.request.callback).onResponse((String) this.request.url, (String) this.request.method, connection.getResponseCode(), connection.getHeaderFields(), responseBytes);
                    }
                } catch (Throwable e) {
                    // Throwable also covers exceptions thrown by onResponse itself, so a failing
                    // callback is followed by onFailure for the same url.
                    if (this.request.callback != null) {
                        ((UploadCallback) this.request.callback).onFailure((String) this.request.url, e);
                    }
                } finally {
                    if (connection != null) {
                        // Runs on success and failure alike, releasing the connection once the
                        // exchange is over.
                        connection.disconnect();
                    }
                }
                return;
            }
            default: {
                HttpURLConnection connection = null;
                try {
                    // A null body makes this a request without payload, and setDoOutput(false)
                    // below follows from it.
                    String body = (String) request.body;
                    URL url = new URL((String) request.url);
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.setRequestMethod((String) request.method);
                    // Set before the custom headers, so request.headers may override it.
                    connection.setRequestProperty("Accept-Encoding", "*");
                    // custom headers
                    Map<String, String> headers = (Map<String, String>) request.headers;
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    // Prepare for receiving any response if not a HEAD request
                    boolean hasResponse = !"HEAD".equals(this.request.method);
                    connection.setDoInput(hasResponse);
                    // Request body, if any
                    if (body != null) {
                        connection.setDoOutput(true);
                        OutputStream dataOut = new DataOutputStream(connection.getOutputStream());
                        // This string is never compressed, and no Content-Type is set on this
                        // path; any Content-Type has to come from request.headers.
                        dataOut.write(body.getBytes("UTF-8"));
                        dataOut.close();
                    } else {
                        connection.setDoOutput(false);
                    }
                    // When a body was written, getOutputStream has already connected and this call
                    // has no further effect; for a request without a body it opens the connection.
                    connection.connect();
                    // Obtain a response, if hasResponse is true
                    byte[] responseBytes = null;
                    if (hasResponse) {
                        responseBytes = ApiClientBuilder.readAll(connection.getInputStream());
                    }
                    // Notify of a status code via a given callback
                    if (this.request.callback != null) {
                        ((UploadCallback) this.request.callback).onResponse((String) this.request.url, (String) this.request.method, connection.getResponseCode(), connection.getHeaderFields(), responseBytes);
                    }
                } catch (Throwable e) {
                    if (this.request.callback != null) {
                        ((UploadCallback) this.request.callback).onFailure((String) this.request.url, e);
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return;
            }
        }
    }
}
