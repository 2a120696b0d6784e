package app.userlist.presenter;

import app.api.ApiClient;
import app.context.ApiUtils;
import app.navigation.NavigationHost;
import app.lazy.LazyValue;
import app.observable.AppUtils;
import app.profile.SettingsItemFactory;

/**
 * Requests pages of users for a UserListView. Its disposables come from a lazily created
 * container.
 */
public final class UserListPresenter implements NavigationHost {
    public boolean loading;
    public final LazyValue source;
    public final UserListView view;

    public UserListPresenter(UserListView userListView) {
        this.view = userListView;
        this.source = new LazyValue(SettingsItemFactory.Companion.getITEM_0());
    }

    public final void loadUsers(int i) {
        // Uses callback variant 1, so the response is read as a ResultResponse carrying a List.
        // The list's rows (the unified rooms its views show through showUsers) come 10 at a time
        // from offset i.
        ApiUtils.subscribe(this, AppUtils.getRestService().getUnifiedRooms(i, 10), new UserListCallback(this, 1));
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) this.source.getValue();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    /**
     * Runs only when the garbage collector finalizes the presenter, at no fixed time. dispose()
     * can be called directly well before that.
     */
    @Override
    public final void finalize() {
        dispose();
    }
}
