package app.core;

/**
 * Root of the request callback types (RequestCallback and the result and success callbacks under
 * it), so a callback of any kind can be kept under one type.
 */
public interface BaseCallback {
}
