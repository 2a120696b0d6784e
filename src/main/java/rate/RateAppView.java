package rate;

import app.ui2.BaseView;

/**
 * The star-rating dialog as its presenter's callbacks see it: told when the server has taken the
 * rating, so it can close (and, for five stars, go on to the store request).
 */
public interface RateAppView extends BaseView {
    void submitRating();
}
