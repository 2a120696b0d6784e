/*
 * Sends a rating as soon as the user changes the bar: the bar is locked, the stars are stored on
 * the dialog and posted through the dialog's presenter, and RatingCallback mode 0 handles the
 * reply.
 */
package app.dialog2;

import android.widget.RatingBar;

import app.context.ApiUtils;
import app.observable.AppUtils;
import app.rating.RatingCallback;
import rate.RateAppPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialog owner;

    public RatingChangeListener(RateAppDialog rateAppDialog) {
        this.owner = rateAppDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RateAppDialog rateAppDialog = this.owner;
        int i = RateAppDialog.NO_VALUE;
        Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
        // Disabled first so later touches cannot send a second rating.
        ratingBar.setEnabled(false);
        // The value is truncated; for example, 3.5 becomes 3.
        rateAppDialog.rating = (int) rating;
        RateAppPresenter ratingPresenter = rateAppDialog.presenter;
        if (ratingPresenter != null) {
            int stars = rateAppDialog.rating;
            ApiUtils.subscribe(ratingPresenter, AppUtils.getRestService().rateApp(stars), new RatingCallback(ratingPresenter, 0));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }
}
