package app.support;

import app.context.ApiUtils;
import app.home.callbacks.HomeCallback;
import app.presenter.NavigationHost;
import app.room.RoomStateProvider;

/**
 * The home screen's presenter: its requests belong to it, and their results reach the screen
 * through callback.
 */
public final class CallbackHolder implements NavigationHost {
    public final HomeCallback callback;
    public final jc.g_2 requests;

    public CallbackHolder(HomeCallback callback) {
        this.callback = callback;
        this.requests = new jc.g_2(RoomStateProvider.INSTANCE);
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) this.requests.a();
    }

    /** Cancels the home requests still running. */
    public final void dispose() {
        ApiUtils.dispose(this);
    }
}
