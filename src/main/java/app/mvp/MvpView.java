/*
 * Names the view type BasePresenter takes; it adds no members to BaseView.
 */
package app.mvp;

import app.ui2.BaseView;

public interface MvpView extends BaseView {
}
