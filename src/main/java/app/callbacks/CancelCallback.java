/*
 * Marker subtype of RequestCallback; it adds no methods of its own.
 */
package app.callbacks;

public interface CancelCallback extends RequestCallback {
}
