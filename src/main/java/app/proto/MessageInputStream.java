/*
 * Exposes a protobuf message as an InputStream and serializes it only when first read. A read
 * whose buffer can hold the whole message writes it straight into that buffer. Otherwise, and for
 * single-byte reads, the message is copied once into a ByteArrayInputStream that serves this and
 * every later read. The message field is cleared once consumed, so available and read switch from
 * the message to the delegate, and return 0 and -1 once both are null.
 */
package app.proto;

import app.context.SizeAware;
import app.context.StreamSource;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MessageInputStream extends InputStream implements SizeAware, StreamSource {

    public MessageLite message;
    public ByteArrayInputStream delegate;
    public final Parser<?> schema;

    public MessageInputStream(MessageLite message, Parser<?> schema) {
        this.message = message;
        this.schema = schema;
    }

    @Override
    public int available() {
        if (message != null) {
            return message.getSerializedSize();
        } else if (delegate != null) {
            return delegate.available();
        } else {
            return 0;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            if (size == 0) {
                message = null;
                delegate = null;
                return -1;
            }
            // Serialize straight into the caller's buffer when the whole message fits.
            if (len >= size) {
                CodedOutputStream out = CodedOutputStream.newInstance(b, off, size);
                message.writeTo(out);
                if (out.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                message = null;
                delegate = null;
                return size;
            } else {
                // For example, a 100-byte message read with len 64 returns 64 bytes from the
                // delegate here, 36 on the next call, then -1.
                delegate = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        return delegate != null ? delegate.read(b, off, len) : -1;
    }

    @Override
    public int read() {
        if (message != null) {
            delegate = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        return delegate != null ? delegate.read() : -1;
    }

}
