package app.network;

import java.io.Serializable;

/**
 * Stands in for a header-value marshaller merged into app.common.AppHelper (a string to ASCII
 * bytes and back, percent-escaping what is not printable ASCII).
 */
public interface HttpTransform {
    byte[] encode(Serializable value);

    Object decode(byte[] encoded);
}
