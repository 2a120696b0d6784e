package app.network;

import java.security.MessageDigest;

/** Called with a cache key's bytes and its value, to add the value to the key's digest. */
public interface HttpCallback {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
