package dd;

import java.io.File;

/** Stands in for OkHttp's Cache (okhttp3.Cache): wraps a real disk cache in directory, of maxSize bytes. */
public final class i_2 {
    public final okhttp3.Cache real;

    public i_2(File directory, long maxSize) {
        this.real = new okhttp3.Cache(directory, maxSize);
    }
}
