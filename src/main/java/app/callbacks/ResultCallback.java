/*
 * Marker subtype of RequestCallback with no members declared here.
 */
package app.callbacks;

public interface ResultCallback extends RequestCallback {
}
