package rate;

/**
 * Owner of the rating request sent from the rate-app dialog; RatingCallback reports the result to
 * view.
 */
public final class RateAppPresenter {
    public final RateAppView view;

    public RateAppPresenter(RateAppView view) {
        this.view = view;
    }
}
