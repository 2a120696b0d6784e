package app.casttime;

import app.context.ApiUtils;

/**
 * Owns the study-record requests of one screen: the screen subscribes its requests under this
 * presenter (ApiUtils.subscribe), and the observers report back to view.
 */
public final class CastTimePresenter {
    public final CastTimeView view;

    public CastTimePresenter(CastTimeView view) {
        q7.b_2.z(view, "view");
        this.view = view;
    }

    /**
     * Cancels the requests of this presenter that are still running.
     */
    public void unregister() {
        ApiUtils.dispose(this);
    }

    @Override
    public void finalize() {
        unregister();
    }
}
