package app.member;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on a member's profile: hands the gesture to the profile screen, which loads the
 * profile again.
 */
public final class ItemListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ProfileListener listener;

    public ItemListener(ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh();
    }
}
