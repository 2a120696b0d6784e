package rating;

import app.dialog2.LazyProvider;
import app.lazy.LazyValue;
import app.presenter.NavigationHost;
import app.ui2.BaseView;

/**
 * Owner of the rating check (the check-rating request) that app.alarm.ResponseCallback answers in
 * kind 11: failures go to view, and its requests share one lazily made container.
 */
public final class CheckRatePresenter implements NavigationHost {
    public final BaseView view;
    public final LazyValue state;

    public CheckRatePresenter(BaseView view) {
        this.view = view;
        this.state = new LazyValue(LazyProvider.variant1);
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) state.getValue();
    }
}
