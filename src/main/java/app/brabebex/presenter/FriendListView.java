/*
 * Marker view type for the friend list presenter that adds nothing to BaseView.
 */
package app.brabebex.presenter;

import app.ui2.BaseView;

public interface FriendListView extends BaseView {
}
