package app.context;

import java.util.logging.Logger;

/**
 * The per-thread slot that Context2 uses: it holds the context attached to each thread (empty
 * means ROOT), and its logger reports a detach of a context that was not the attached one.
 */
final class ThreadLocalStorage {
    static final ThreadLocal local = new ThreadLocal();

    static final Logger logger = Logger.getLogger(ThreadLocalStorage.class.getName());

    private ThreadLocalStorage() {
    }
}
