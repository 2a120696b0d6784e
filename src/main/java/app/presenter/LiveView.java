/*
 * Marker interface for the live screen's view; it adds nothing to BaseView.
 */
package app.presenter;

import app.ui2.BaseView;

public interface LiveView extends BaseView {
}
