/*
 * Callbacks that a list screen implements so request results can update its display.
 */
package app.userlist.presenter;

import java.util.List;

import app.ui2.BaseView;

public interface UserListView extends BaseView {
    void hideLoading();

    void showSuccess();

    void showCount(int i);

    void showUsers(List list);
}
