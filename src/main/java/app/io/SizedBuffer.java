package app.io;

import okio.Buffer;

/** A buffer with the capacity it may grow to. */
public final class SizedBuffer {
    public final Buffer buffer;
    public final int capacity;

    public SizedBuffer(Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
