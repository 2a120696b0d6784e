package app.progress;

import app.context.ApiUtils;
import app.navigation.NavigationHost;
import app.ui2.BaseView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Owner of a screen request whose only feedback is the progress state: the view shows progress
 * while it runs and hears when it finished or failed.
 */
public class ProgressPresenter implements NavigationHost {
    public final BaseView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public ProgressPresenter(BaseView view) {
        this.view = view;
    }

    @Override
    public final Object getState() {
        return requests;
    }

    /** Cancels the request still running. */
    public final void dispose() {
        ApiUtils.dispose(this);
        requests.clear();
    }
}
