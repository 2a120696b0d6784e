/*
 * RequestCallback subtype adding one method that takes a Registrant to register.
 */
package app.callbacks;

import app.registry.Registrant;

public interface ObserverCallback extends RequestCallback {
    void register(Registrant registrant);
}
