// Stand-in for the renamed request of the tag-management SDK's HTTP client (not served): what
// HttpRequestTask sends (url, method, headers and a JSON or text body, gzip on request) and the
// callback told of the result; readAll reads a response body to its end.
package httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class ApiClientBuilder {
    public final Object url;
    public final Object method;
    public Map<String, String> headers;
    public Object json;
    public Object body;
    public boolean gzip;
    public Object callback;

    public ApiClientBuilder(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** The whole stream, closed afterwards. */
    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
