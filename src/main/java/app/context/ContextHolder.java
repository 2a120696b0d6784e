package app.context;

/** Marks an object that is handed a Context by its callers rather than keeping one (AppHelper). */
public interface ContextHolder {
}
