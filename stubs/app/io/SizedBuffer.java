package app.io;

import okio.Buffer;

/**
 * Stands in for a library-internal buffer holder merged into app.common.AppHelper: an okio Buffer
 * paired with the capacity its user may fill it to.
 */
public final class SizedBuffer {
    public final Buffer buffer;
    public final int capacity;

    public SizedBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
