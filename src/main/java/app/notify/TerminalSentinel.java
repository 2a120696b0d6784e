/*
 * A Throwable with the fixed message "No further exceptions", cheap to construct.
 */
package app.notify;

public final class TerminalSentinel extends Throwable {
    public TerminalSentinel() {
        super("No further exceptions");
    }

    // No stack trace is recorded.
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
