/*
 * Empty BaseCallback subtype; each other callback interface here extends it.
 */
package app.callbacks;

import app.core.BaseCallback;

public interface RequestCallback extends BaseCallback {
}
