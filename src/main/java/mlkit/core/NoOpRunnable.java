/*
 * A Runnable that does nothing, shared through INSTANCE and assigned as CleanupReference's
 * cleanup.
 */
package mlkit.core;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public final void run() {
    }

    public NoOpRunnable() {
    }
}
