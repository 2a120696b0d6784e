package app.network;

import java.io.Serializable;

/** Turns a header value into the bytes sent over HTTP and back. */
public interface HttpTransform {
    byte[] encode(Serializable value);

    Object decode(byte[] bytes);
}
