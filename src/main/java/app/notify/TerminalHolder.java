package app.notify;

/**
 * Holds the one terminal marker that ErrorCollector stores once it has been drained; comparing by
 * identity tells a sealed collector from one holding a real error.
 */
public final class TerminalHolder {
    public static final Throwable TERMINAL = new TerminalSentinel();

    private TerminalHolder() {
    }
}
