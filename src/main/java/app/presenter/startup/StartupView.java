/*
 * Empty extension of BaseView, used as the startup presenter's view type.
 */
package app.presenter.startup;

import app.ui2.BaseView;

public interface StartupView extends BaseView {
}
