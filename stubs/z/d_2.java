package z;

import java.io.InputStream;

/** Stands in for a renamed supplier of input streams: next() gives the next stream to read. */
public interface d_2 {
    InputStream next();
}
