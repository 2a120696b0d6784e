/*
 * Rating dialog in which onSetupViews creates a RateAppPresenter and initViews wires up the rating
 * bar and the "later" button. submitRating sets openRatingAppStore in resultArgs only for a 5-star
 * rating, and only while reviews are available and the dialog is resumed; it then dismisses.
 * onDismiss passes resultArgs on with the string "ral". Messages and errors re-enable the rating
 * bar if the fragment is still added.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import app.observable.AppUtils;
import app.ui.action.ClickActionListener;
import app.ui2.BaseDialogFragment;

import rate.RateAppPresenter;
import rate.RateAppView;

import q7.b_2;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class RateAppDialog extends BaseDialogFragment implements RateAppView {
    public static final int NO_VALUE;
    public RateAppPresenter presenter;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Starts at 3; submitRating only acts on the value 5.
     */
    public int rating = 3;
    public final Bundle resultArgs = new Bundle();

    static {
        NO_VALUE = 0;
    }

    public RateAppDialog() {
        super(R.layout.dialog__rate_app, 0, true, false, false, 26);
    }

    @Override
    public void onSetupViews() {
        this.presenter = new RateAppPresenter(this);
    }

    @Override
    public void initViews() {
        ((RatingBar) _$_findCachedViewById(R.id.ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        ((TextView) _$_findCachedViewById(R.id.rateLaterBtn)).setOnClickListener(new ClickActionListener(this, 12));
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Looks up a view by id and caches each hit in viewCache. A miss returns null and is not
     * cached, whether there is no root view yet or no view with that id, so a later call tries the
     * lookup again.
     */
    public final View _$_findCachedViewById(int i) {
        View findViewById;
        LinkedHashMap map = this.viewCache;

        View convertView = (View) map.get(Integer.valueOf(i));
        if (convertView == null) {
            View view = getView();
            if (view != null && (findViewById = view.findViewById(i)) != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return convertView;
    }

    @Override
    public void showMessage(String message, Integer code) {
        super.showMessage(message, code);
        if (isAdded()) {
            ((RatingBar) _$_findCachedViewById(R.id.ratingBar)).setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps cached entries from pointing into a discarded
        // view hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        b_2.z(dialog, "dialog");
        super.onDismiss(dialog);
        com.bumptech.glide.e_2.P(this.resultArgs, this, "ral");
    }

    @Override
    public void submitRating() {
        // Example: rating 5, with review available and the dialog resumed, puts
        // openRatingAppStore=true. A rating of 4, or 5 while not resumed, dismisses with an empty
        // bundle.
        if (this.rating == 5) {
            if (AppUtils.getHttpClientInstance().isReviewAvailable() && isResumed()) {
                this.resultArgs.putBoolean("openRatingAppStore", true);
            }
        }
        dismiss();
    }

    @Override
    public void onError(Throwable th) {
        b_2.z(th, "throwable");
        super.onError(th);
        if (isAdded()) {
            ((RatingBar) _$_findCachedViewById(R.id.ratingBar)).setEnabled(true);
        }
    }
}
