/*
 * Shows the terms of use in a WebView under a titled toolbar with a back button. onViewCreated
 * sets these up through _$_findCachedViewById, which fills viewCache from the fragment's root;
 * onDestroyView clears that cache so views from a destroyed hierarchy are never handed out. Each
 * resume logs a screen view.
 */
package app.terms;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.battle.MultiActionClickListener;
import app.binding.UserFollowBinding;
import app.observable.AppUtils;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;

import com.bumptech.glide.e_2;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

public final class TermsOfUseFragment extends BaseFragment implements ContentDisplay {

    public static final int defaultId = 0;

    /**
     * Maps view id to view for the current view hierarchy only; entries go stale once the view is
     * destroyed.
     */
    public final LinkedHashMap<Integer, View> viewCache;

    public TermsOfUseFragment() {
        super(R.layout.fragment__term_of_use);
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, when getView is non-null, so the cached lookup can find
        // the toolbar.
        showContent((RelativeLayout) _$_findCachedViewById(R.id.scToolbar), getString(R.string.label_term_of_use), true);
        WebView webView = (WebView) this._$_findCachedViewById(R.id.wvTerms);
        // LOAD_NO_CACHE makes the WebView fetch the page from the network instead of its cache on
        // each load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://docs.example/termofservice/termofservice.html");

        // The back icon lives inside the toolbar layout, so it is found from the toolbar rather
        // than the fragment root.
        ImageView iconBack = ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.btnActionLeft);

        iconBack.setOnClickListener(new MultiActionClickListener(this, 14));
    }

    public final void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    // Looks up a view of the fragment's root by id, caching hits until the view is destroyed.
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        // Misses are not cached, so a view absent now (no root yet, or id not in the layout) is
        // searched again on the next call, and null is returned meanwhile.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void showContent(final RelativeLayout rlToolbar, final String paramString, final boolean paramBoolean) {
        e_2.A(rlToolbar, paramString, paramBoolean);
        rlToolbar.findViewById(R.id.viewBottom).setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogContent(
            final UserFollowBinding binding,
            final String s,
            final boolean b,
            final boolean b2) {
        e_2.B(this, binding, s, b, b2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps later lookups from returning views of the destroyed
        // hierarchy; the next onViewCreated refills the map.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the screen counts as a view.
        AppUtils.logScreenView(getLifecycleActivity(), R.string.TOS_SCREEN);
    }
}
