package rd;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Stands in for Okio's Buffer (okio.Buffer): hands on to a real buffer; b is its size, kept in step
 * after every write and read.
 */
public final class g_2 {
    public final okio.Buffer real = new okio.Buffer();
    /** Buffer.size. */
    public long b;

    private g_2 sync() {
        b = real.size();
        return this;
    }

    /** writeString(string, begin, end, charset). */
    public g_2 P0(String string, int beginIndex, int endIndex, Charset charset) {
        real.writeString(string, beginIndex, endIndex, charset);
        return sync();
    }

    /** writeUtf8(string, begin, end). */
    public g_2 Q0(int beginIndex, int endIndex, String string) {
        real.writeUtf8(string, beginIndex, endIndex);
        return sync();
    }

    /** writeUtf8(string). */
    public g_2 R0(String string) {
        real.writeUtf8(string);
        return sync();
    }

    /** writeUtf8CodePoint(codePoint). */
    public g_2 S0(int codePoint) {
        real.writeUtf8CodePoint(codePoint);
        return sync();
    }

    /** writeByte(b). */
    public g_2 K0(int value) {
        real.writeByte(value);
        return sync();
    }

    /** readUtf8(): the whole buffer as text. */
    public String M() {
        String text = real.readUtf8();
        sync();
        return text;
    }

    /** exhausted(). */
    public boolean R() {
        return real.exhausted();
    }

    /** readByte(); an empty buffer throws EOFException (unchecked here, as from Kotlin). */
    public byte readByte() {
        try {
            byte value = real.readByte();
            sync();
            return value;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** readAll(sink): moves everything into sink; returns the byte count. */
    public long e0(g_2 sink) {
        try {
            long count = real.readAll(sink.real);
            sync();
            sink.sync();
            return count;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** writeAll(source). */
    public long writeAll(okio.Source source) throws IOException {
        long count = real.writeAll(source);
        sync();
        return count;
    }
}
