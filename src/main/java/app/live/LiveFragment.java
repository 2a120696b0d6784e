/*
 * Shows a web page in a WebView for the live screen. Page loads go through
 * DispatcherWebViewClient, and full-screen content goes through CustomViewChromeClient into a
 * separate frame. LiveIntroDialog is shown once, and a flag in secure preferences records that it
 * was shown. Views are found through a per-fragment id cache that fills lazily and is emptied in
 * onDestroyView. The WebView is resumed and paused along with the fragment, and each resume logs a
 * screen-view event.
 */
package app.live;

import app.analytics.AnalyticsUtils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.content.SecurePrefs;
import app.http.DispatcherWebViewClient;
import app.observable.AppUtils;

import app.ui2.BaseFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.benesse.brabebex.R;

import app.core.AppContextHolder;

import java.util.LinkedHashMap;

public final class LiveFragment extends BaseFragment {
    /**
     * Raw map from a boxed view id to the found View, so every lookup casts its result.
     */
    public final LinkedHashMap cachedViews = new LinkedHashMap();

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is torn down stops views from the old hierarchy being
        // returned once a new view is created.
        _$_clearFindViewByIdCache();
    }

    public LiveFragment() {
        super(R.layout.fragment__live);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((WebView) _$_findCachedViewById(R.id.wvLive)).setWebViewClient(new DispatcherWebViewClient(this, 1));
        WebView webView = (WebView) _$_findCachedViewById(R.id.wvLive);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.customView_frame);
        // The chrome client is given the frame, so full-screen content is added there rather than
        // to the WebView.
        webView.setWebChromeClient(new CustomViewChromeClient(frameLayout));

        ((WebView) _$_findCachedViewById(R.id.wvLive)).getSettings()
                .setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0 Mobile/15E148 Safari/604.1 BrabeBex/1.0.5");

        ((WebView) _$_findCachedViewById(R.id.wvLive)).getSettings().setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.wvLive)).loadUrl("https://lessons.example/online-jyuku/?utm_source=brabebex&utm_medium=webview&utm_id=0620");
        // If the read throws, introOpened stays false, so the dialog is shown again and the flag
        // is written again.
        SecurePrefs prefs = AppUtils.getHttpClientInstance().prefs;
        boolean introOpened = false;
        try {
            introOpened = prefs.getSharedPreferences().getBoolean("flag_open_live_intro", false);
        } catch (Exception e) {
            // a failed read counts as "not shown yet"
        }
        if (!introOpened) {
            new LiveIntroDialog().show(getChildFragmentManager(), LiveIntroDialog.class.getName());
            // The flag is stored right after show() is called, not when the dialog closes, so
            // leaving the screen with the dialog open still counts as shown.
            AppUtils.getHttpClientInstance().prefs.putBoolean("flag_open_live_intro", Boolean.TRUE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics runs only while the fragment has an activity, but the WebView is resumed
        // either way.
        FragmentActivity activity = getLifecycleActivity();
        if (activity != null) {
            FirebaseAnalytics analytics = AppContextHolder.getAnalytics();
            Bundle bundle = AnalyticsUtils.createBundle("screen_name", "4-1-1_イベント");
            AnalyticsUtils.logScreen(activity, bundle, "screen_class", analytics, "screen_view", bundle);
        }
        ((WebView) _$_findCachedViewById(R.id.wvLive)).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((WebView) _$_findCachedViewById(R.id.wvLive)).onPause();
    }

    /**
     * Returns the cached view for id i, or else looks it up under getView() and caches it. It
     * returns null without caching when the fragment has no view or the id is not found, so a
     * later call searches again.
     */
    public View _$_findCachedViewById(int i) {
        LinkedHashMap map = this.cachedViews;
        View view = (View) map.get(Integer.valueOf(i));
        if (view == null) {
            android.view.View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
