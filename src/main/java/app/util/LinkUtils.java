package app.util;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Links into the app and request bodies. A link is studycastapp://open/{path} with the first part
 * Base64-encoded in adj_adgroup and the second part, when given, in adj_creative: the form
 * InitActivity reads back.
 */
public final class LinkUtils {
    public static final String SCHEME = "studycastapp";
    public static final String HOST = "open";

    private LinkUtils() {
    }

    public static String buildUrl(String path, String... parts) {
        Uri.Builder builder = new Uri.Builder().scheme(SCHEME).authority(HOST).appendPath(path);
        if (parts.length > 0 && parts[0] != null) {
            String encoded = Base64.encodeToString(parts[0].getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            builder.appendQueryParameter("adj_adgroup", encoded);
        }
        if (parts.length > 1 && parts[1] != null) {
            builder.appendQueryParameter("adj_creative", parts[1]);
        }
        return builder.build().toString();
    }

    /** The text as a request body of the given type. */
    public static RequestBody toRequestBody(String content, MediaType mediaType) {
        return RequestBody.create(content, mediaType);
    }
}
