/*
 * Prints a line to one of two output types, chosen once at construction by kind and cast again on
 * each println2 call.
 */
package app.console;

import app.mobile.util.CooldownUtil;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class LinePrinter extends CooldownUtil {
    /**
     * Stored untyped, so a sink that does not match kind fails with ClassCastException only when
     * println2 runs.
     */
    public final Object sink;
    public final int kind;

    public LinePrinter(Object sink, int kind) {
        super();
        this.kind = kind;
        this.sink = sink;
    }

    // kind 0 wraps a PrintStream, any other value a PrintWriter
    public final void println2(String line) {
        switch (this.kind) {
            case 0:
                ((PrintStream) sink).println((Object) line);
                break;
            default:
                ((PrintWriter) sink).println((Object) line);
        }
    }

}
