package app.profile2;

import app.account.AccountListView;
import app.context.ApiUtils;

/**
 * Owner of the list requests of a profile set-up screen (prefectures, schools, clubs); results
 * reach the screen through {@link PrefectureObserver}.
 */
public final class ListPresenter {
    public final AccountListView view;

    public ListPresenter(AccountListView view) {
        this.view = view;
    }

    /** Cancels the list requests still running. */
    public final void dispose() {
        ApiUtils.dispose(this);
    }
}
