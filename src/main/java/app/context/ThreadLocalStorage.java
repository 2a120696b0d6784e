package app.context;

import java.util.logging.Logger;

/**
 * The per-thread slot Context2 binds its current context to (empty means ROOT), and the logger it
 * reports a mismatched detach to.
 */
final class ThreadLocalStorage {
    static final ThreadLocal<Context2> local = new ThreadLocal<>();

    static final Logger logger = Logger.getLogger(ThreadLocalStorage.class.getName());

    private ThreadLocalStorage() {
    }
}
