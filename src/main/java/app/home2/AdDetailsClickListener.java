/*
 * Handles clicks on the ad details screen, with one listener class serving two buttons chosen by
 * the action code given at construction. Code 0 opens the ad's link in an external viewer and then
 * records the tap with both the ad-tap logger and a click event. Any other code pops the
 * fragment's parent back stack. The link and the logged id are both read from the fragment's
 * getAdDetails() value at click time.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import app.common.AppHelper;
import app.core.AppContextHolder;
import app.observable.AppUtils;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;

public final class AdDetailsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for the open-link button, any other value for going back.
     */
    public final int action;
    public final AdDetailsFragment fragment;

    public AdDetailsClickListener(AdDetailsFragment adDetailsFragment, int i) {
        this.action = i;
        this.fragment = adDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        AdDetailsFragment adDetailsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(adDetailsFragment, "this$0");
                Context context = adDetailsFragment.getContext();
                if (context != null) {
                    String link = adDetailsFragment.getAdDetails().getLink();
                    // A failed launch, for example when no app can handle the URI, is printed and
                    // swallowed so that the logging below still runs.
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(link));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Logging runs even when the context was null or the launch failed, so a tap is
                // counted whether or not the link actually opened.
                int id = adDetailsFragment.getAdDetails().getId();
                AppUtils.logAdTap(R.string.ad_details_unit_name, R.string.ad_format_details, String.valueOf(id));
                FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
                String string = AppContextHolder.getAppContext().getString(R.string.CAT_AD_DETAILS_TAP);
                Intrinsics.checkNotNullExpressionValue(string, "MainApplication.getAppCo…tring.CAT_AD_DETAILS_TAP)");
                // The label resource is formatted with the ad id, so an ad with id 42 produces
                // that label filled in with 42.
                String string2 = AppContextHolder.getAppContext().getString(R.string.LABEL_DETAILS_AD_OPEN_URL, Integer.valueOf(id));
                Intrinsics.checkNotNullExpressionValue(string2, "MainApplication.getAppCo…ETAILS_AD_OPEN_URL, adId)");
                AppUtils.logClick(string, string2);
                return;
            default:
                Intrinsics.checkNotNullParameter(adDetailsFragment, "this$0");
                adDetailsFragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
