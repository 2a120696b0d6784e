/*
 * Marker interface extending RequestCallback, adding nothing of its own.
 */
package app.callbacks;

public interface SuccessCallback extends RequestCallback {
}
