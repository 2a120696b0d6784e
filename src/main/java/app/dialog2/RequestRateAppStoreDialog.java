/*
 * Asks the user to rate the app in the store. initViews wires two buttons to
 * RequestRateClickListener with index 0 (rate) and index 1 (cancel). onSetupViews creates the
 * presenter that the rate branch of that listener reads, so that branch needs setup to have run.
 * onDismiss passes resultArgs on with the string "rasl".
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.ui2.BaseDialogFragment;

import ratestore.RequestRateAppStorePresenter;

import q7.b_2;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class RequestRateAppStoreDialog extends BaseDialogFragment {
    public static final int NO_VALUE;
    public RequestRateAppStorePresenter presenter;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Passed on in onDismiss; this class itself adds no entries to it.
     */
    public final Bundle resultArgs = new Bundle();

    static {
        NO_VALUE = 0;
    }

    public RequestRateAppStoreDialog() {
        super(R.layout.dialog__request_rate_app_store, 0, false, false, false, 30);
    }

    @Override
    public void onSetupViews() {
        this.presenter = new RequestRateAppStorePresenter();
    }

    @Override
    public void initViews() {
        ((TextView) _$_findCachedViewById(R.id.rateAppStoreBtn)).setOnClickListener(new RequestRateClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.cancelBtn)).setOnClickListener(new RequestRateClickListener(this, 1));
    }

    @Override
    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Same view cache as in RateAppDialog: hits are cached by id, and misses return null without
     * being cached.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        b_2.z(dialog, "dialog");
        super.onDismiss(dialog);
        com.bumptech.glide.e_2.P(this.resultArgs, this, "rasl");
    }
}
