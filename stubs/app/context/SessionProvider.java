package app.context;

/**
 * Stands in for Glide's memoizing supplier of a connectivity monitor (package-private in the
 * library): get() creates the session once and then returns the same one.
 */
public abstract class SessionProvider {
    private final Object lock = new Object();
    private SessionState session;
    public final int mode;

    protected SessionProvider(int mode) {
        this.mode = mode;
    }

    public abstract SessionState createSession();

    public abstract SessionSource getFactory();

    public final SessionState get() {
        synchronized (lock) {
            if (session == null) {
                session = createSession();
            }
            return session;
        }
    }
}
