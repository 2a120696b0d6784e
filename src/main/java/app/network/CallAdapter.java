package app.network;

/** Marks an object that network calls may be adapted through (AppHelper). */
public interface CallAdapter {
}
