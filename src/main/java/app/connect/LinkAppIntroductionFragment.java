/*
 * Introduction screen for linking another app, titled with the app name passed in its arguments
 * under BUNDLE_APP_NAME. Its connect button is enabled only while the shared client user has no
 * user key. onUserSelected stores the key it receives. If that key is null or empty and the
 * fragment is active, it pushes a LinkAppFragment that carries the app name and this screen's
 * listener; otherwise it disables the button. Views are found through a cache that is emptied in
 * onDestroyView.
 */
package app.connect;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.account.actions.AccountPresenter;
import app.binding.UserFollowBinding;
import app.callback.RoomCallback;
import app.content.UserPrefs;
import app.observable.AppUtils;
import app.toast.MessageView;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;
import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

import java.util.LinkedHashMap;

public final class LinkAppIntroductionFragment extends BaseFragment implements ContentDisplay, RoomCallback {
    public static final int flag = 0;
    /**
     * No code here assigns it; it is handed as-is to each LinkAppFragment this screen pushes.
     */
    public MessageView listener;
    public AccountPresenter presenter;
    public final LinkedHashMap viewCache;
    /**
     * Stays empty until onViewCreated reads BUNDLE_APP_NAME. It is used in the toolbar title and
     * in the arguments of the pushed LinkAppFragment.
     */
    public String appName = "";

    /**
     * Interface callbacks that have no effect on this screen.
     */
    @Override
    public final void onAppLinkOpened(AppLinkData appLinkData) {
        q7.b_2.z(appLinkData, "appName");
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onRoomSelected(RoomDTO roomDTO, boolean z) {
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or finds it in the root view and caches it. It returns null without
     * caching when there is no root view or no match.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(id), view);
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onUserSelected(UserDTO userDTO) {
        // The key is stored in the shared client user even when the fragment is inactive, so
        // AppListFragment reads the same value. Only the UI steps below need an active fragment.
        AppUtils.getHttpClientInstance().getUser().setUser_key(userDTO.getUser_key());
        if (!isActive()) {
            return;
        }
        String user_key = userDTO.getUser_key();
        boolean linked = true;
        if (user_key == null || user_key.length() == 0) {
            linked = false;
        }
        // A null or empty key means not yet linked: the button is re-enabled and the linking form
        // is pushed. For example, key null yields a Bundle holding BUNDLE_APP_NAME=appName and a
        // new LinkAppFragment on the stack, while key "abc" only disables the button.
        if (!linked) {
            ((TextView) _$_findCachedViewById(R.id.tvConnect)).setEnabled(true);
            String name = this.appName;
            q7.b_2.z(name, "appName");
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_APP_NAME", name);
            if ("".length() != 0) {
                bundle.putString("BUNDLE_KEY_CODE", "");
            }
            LinkAppFragment linkAppFragment = new LinkAppFragment();
            linkAppFragment.setArguments(bundle);
            linkAppFragment.setMessageView(this.listener);
            getContentActivity().pushFragmentWithAnimation(linkAppFragment, null, true);
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.tvConnect)).setEnabled(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        q7.b_2.z(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An absent argument gives an empty name; with no arguments at all, appName keeps its
            // initial empty value.
            String string = arguments.getString("BUNDLE_APP_NAME", "");
            q7.b_2.y(string, "it.getString(Constants.BUNDLE_APP_NAME, \"\")");
            this.appName = string;
        }
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.scToolbar);
        q7.b_2.y(relativeLayout, "scToolbar");
        // The title is the app name directly followed by the introduce-app-linking label, with no
        // separator added.
        showContent(relativeLayout, this.appName + getString(R.string.label_introduce_app_linking), true);
        this.presenter = new AccountPresenter(this);
        ((ImageView) ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.btnActionLeft)).setOnClickListener(new IntroClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.tvConnect)).setOnClickListener(new IntroClickListener(this, 1));
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvConnect);
        String user_key = AppUtils.getHttpClientInstance().getUser().getUser_key();
        // The initial state follows the same rule as onUserSelected and uses the key already
        // stored before any getMe response arrives: enabled only for a null or empty key.
        textView.setEnabled(user_key == null || user_key.length() == 0);
        ((ImageView) _$_findCachedViewById(R.id.imgThumbnail)).post(new androidx.activity.b_2(this, 22));
    }

    public LinkAppIntroductionFragment() {
        // Inflates fragment__link_app_introduction and starts with an empty view cache.
        super(R.layout.fragment__link_app_introduction);
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void showContent(RelativeLayout relativeLayout, String title, boolean z) {
        q7.b_2.z(title, "title");
        com.bumptech.glide.e_2.A(relativeLayout, title, z);
        relativeLayout.findViewById(R.id.viewBottom).setVisibility(0);
    }

    @Override
    public final void showDialogContent(UserFollowBinding userFollowBinding, String message, boolean z, boolean z1) {
        com.bumptech.glide.e_2.B(this, userFollowBinding, message, z, z1);
    }

    @Override
    public final void setLoading2(boolean z) {
    }
}
