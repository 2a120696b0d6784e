/*
 * Marker subtype of RequestCallback that declares no members of its own.
 */
package app.callbacks;

public interface ErrorCallback extends RequestCallback {
}
