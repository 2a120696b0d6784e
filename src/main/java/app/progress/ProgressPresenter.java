package app.progress;

import app.context.ApiUtils;
import app.navigation.NavigationHost;
import app.ui2.BaseView;

/**
 * Owner of a screen request whose only feedback is the progress state: the view shows progress
 * while it runs and hears when it finished or failed.
 */
public class ProgressPresenter implements NavigationHost {
    public final BaseView view;
    private final y7.a_2 requests = new y7.a_2();

    public ProgressPresenter(BaseView view) {
        this.view = view;
    }

    @Override
    public final y7.a_2 getState() {
        return requests;
    }

    /** Cancels the request still running. */
    public final void dispose() {
        ApiUtils.dispose(this);
        requests.clear();
    }
}
