/*
 * Screen that shows the linkable app in one of two sections, not yet linked or linked, each backed
 * by its own RecyclerView and adapter. On each resume it requests the current user through
 * AccountPresenter. onUserSelected stores the returned user key in the shared client user and
 * rebuilds the sections from it. showMessage and onAppLinkOpened rebuild the sections after a link
 * or unlink, and both pass the LINK_APP_REQUEST key to e_2.P. onViewCreated must run before any
 * rebuild, because it creates the adapters and the layouts the rebuild looks up.
 */
package app.connect;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.actions.AccountPresenter;
import app.account.actions.UserResultHandler;
import app.api.ApiClient;
import app.binding.UserFollowBinding;
import app.callback.RoomCallback;
import app.common.AppHelper;
import app.content.UserPrefs;
import app.context.ApiUtils;
import app.link.AppLinkListener;
import app.observable.AppUtils;
import app.toast.MessageView;
import app.ui.action.ClickActionListener;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AppListFragment extends BaseFragment implements ContentDisplay, AppLinkListener, MessageView, RoomCallback {
    public static final int flag = 0;
    public AccountPresenter presenter;
    /**
     * Adapters for recycler1 (not yet linked) and recycler2 (linked). Both are null until
     * onViewCreated, and refreshAppLists skips updating a null one.
     */
    public com.google.android.material.internal.k_2 unlinkedAdapter;
    public com.google.android.material.internal.k_2 linkedAdapter;
    /**
     * Maps a view id to the View found for it, so each lookup hits findViewById only once per view
     * lifetime. It is cleared in onDestroyView so views of a destroyed layout are not returned.
     */
    public final LinkedHashMap viewCache;
    /**
     * These lists are handed to the adapters by reference. refreshAppLists clears and refills them
     * in place, so the adapters see the new entries after notifyDataSetChanged.
     */
    public final ArrayList unlinkedApps = new ArrayList<>();
    public final ArrayList linkedApps = new ArrayList<>();

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or finds it in the root view and caches it. It returns null without
     * caching when there is no root view or no such id, so a later call tries again.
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

    /**
     * Interface callbacks that this screen leaves empty.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void setLoading2(boolean z) {
    }

    @Override
    public final void onRoomSelected(RoomDTO roomDTO, boolean z) {
    }

    /**
     * Rebuilds both sections with a single app entry. With linked true, the entry always goes to
     * the linked list. With linked false, the shared user's key decides: a non-empty key such as
     * "abc" puts it in the linked list, and a null or empty key puts it in the not-yet-linked
     * list. Each entry carries an empty first value and the app name.
     */
    public final void refreshAppLists(boolean linked) {
        ArrayList linkedList = this.linkedApps;
        linkedList.clear();
        ArrayList unlinkedList = this.unlinkedApps;
        unlinkedList.clear();
        int linkedVisibility = 0;
        if (linked) {
            Context context = getContext();
            Resources resources;
            String appName;
            // Falls back to an empty name when the fragment has no context, for example when
            // detached.
            if (context == null || (resources = context.getResources()) == null
                    || (appName = resources.getString(R.string.clacal_app_name)) == null) {
                appName = "";
            }
            linkedList.add(new AppLinkData("", appName));
        } else {
            String user_key = AppUtils.getHttpClientInstance().getUser().getUser_key();
            boolean keyMissing = true;
            if (user_key != null && user_key.length() != 0) {
                keyMissing = false;
            }
            if (!keyMissing) {
                Context context2 = getContext();
                Resources resources2;
                String appName2;
                if (context2 == null || (resources2 = context2.getResources()) == null
                        || (appName2 = resources2.getString(R.string.clacal_app_name)) == null) {
                    appName2 = "";
                }
                linkedList.add(new AppLinkData("", appName2));
            } else {
                Context context3 = getContext();
                Resources resources3;
                String appName3;
                if (context3 == null || (resources3 = context3.getResources()) == null
                        || (appName3 = resources3.getString(R.string.clacal_app_name)) == null) {
                    appName3 = "";
                }
                unlinkedList.add(new AppLinkData("", appName3));
            }
        }
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutUnLinkApp);
        int unlinkedVisibility;
        // A section is VISIBLE (0) only if its list has an entry, and GONE (8) otherwise. The
        // adapter gets the list as c, and b is set to false here and to true for the linked
        // adapter, before the adapter is notified.
        if (!unlinkedList.isEmpty()) {
            com.google.android.material.internal.k_2 adapter = this.unlinkedAdapter;
            if (adapter != null) {
                adapter.c = unlinkedList;
                adapter.b = false;
                adapter.notifyDataSetChanged();
            }
            unlinkedVisibility = 0;
        } else {
            unlinkedVisibility = 8;
        }
        linearLayout.setVisibility(unlinkedVisibility);
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.layoutLinkedApp);
        if (!linkedList.isEmpty()) {
            com.google.android.material.internal.k_2 adapter2 = this.linkedAdapter;
            if (adapter2 != null) {
                adapter2.c = linkedList;
                adapter2.b = true;
                adapter2.notifyDataSetChanged();
            }
        } else {
            linkedVisibility = 8;
        }
        linearLayout2.setVisibility(linkedVisibility);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // presenter is null only before the first onViewCreated. After that, every resume sends
        // getMe through the presenter, so returning to this screen requests the user again.
        AccountPresenter accountPresenter = this.presenter;
        if (accountPresenter != null) {
            ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().getMe(), new UserResultHandler(accountPresenter, 0));
        }
    }

    @Override
    public final void onStop() {
        Dialog dialog;
        Dialog dialog2;
        // Both dialogs held in AppHelper, either of which may be null, are dismissed before
        // stopping so none stays shown over a stopped screen.
        dialog = AppHelper.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog2 = AppHelper.lastDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onUserSelected(UserDTO userDTO) {
        // The key must be stored in the shared client user before rebuilding, because
        // refreshAppLists(false) reads it from there rather than from userDTO.
        AppUtils.getHttpClientInstance().getUser().setUser_key(userDTO.getUser_key());
        refreshAppLists(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        q7.b_2.z(view, "view");
        super.onViewCreated(view, bundle);
        // Sets up the toolbar, both recyclers, the presenter and the toolbar's left button in that
        // order. The recyclers and adapters must exist before refreshAppLists can fill them.
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.scToolbar);
        q7.b_2.y(relativeLayout, "scToolbar");
        String string = getString(R.string.clacal_cooperation);
        q7.b_2.y(string, "getString(R.string.clacal_cooperation)");
        showContent(relativeLayout, string, true);
        this.unlinkedAdapter = new com.google.android.material.internal.k_2(getContext(), this);
        RecyclerView recycler1 = (RecyclerView) _$_findCachedViewById(R.id.recycler1);
        getContext();
        // Orientation 1 is vertical, and false keeps items in normal, non-reversed order.
        recycler1.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler1)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) _$_findCachedViewById(R.id.recycler1)).setAdapter(this.unlinkedAdapter);
        this.linkedAdapter = new com.google.android.material.internal.k_2(getContext(), this);
        RecyclerView recycler2 = (RecyclerView) _$_findCachedViewById(R.id.recycler2);
        getContext();
        recycler2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) _$_findCachedViewById(R.id.recycler2)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) _$_findCachedViewById(R.id.recycler2)).setAdapter(this.linkedAdapter);
        // Only from here on does onResume send its user request.
        this.presenter = new AccountPresenter(this);
        ((ImageView) ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.btnActionLeft)).setOnClickListener(new ClickActionListener(this, 8));
    }

    public AppListFragment() {
        // Inflates fragment__list_app and starts with an empty view cache.
        super(R.layout.fragment__list_app);
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void showMessage(String appName) {
        q7.b_2.z(appName, "appName");
        // Rebuilds with the entry in the linked section, but only while the view exists, since
        // refreshAppLists looks up the section layouts through it.
        if (getView() != null) refreshAppLists(true);
        com.bumptech.glide.e_2.P(new Bundle(), this, "LINK_APP_REQUEST");
    }

    @Override
    public final void onAppLinkOpened(AppLinkData appLinkData) {
        q7.b_2.z(appLinkData, "appName");
        this.linkedApps.clear();
        ArrayList unlinkedList = this.unlinkedApps;
        unlinkedList.clear();
        unlinkedList.add(appLinkData);
        // Clearing the shared user key makes the following refreshAppLists(false) put the app
        // entry in the not-yet-linked section.
        AppUtils.getHttpClientInstance().getUser().setUser_key(null);
        refreshAppLists(false);
        Context context = getContext();
        if (context != null) {
            // If the fragment still has a context after the rebuild, an alert with the
            // unsynchronize-success message and an OK label is shown.
            String message = context.getResources().getString(R.string.msg_unsynchronize_success);
            q7.b_2.y(message, "ctx.resources.getString(\u2026sg_unsynchronize_success)");
            AppHelper.showAlertDialogDefaults(context, R.string.label_action_ok, message, false, null, 48);
        }
        com.bumptech.glide.e_2.P(new Bundle(), this, "LINK_APP_REQUEST");
    }

    @Override
    public final void showContent(RelativeLayout relativeLayout, String title, boolean z) {
        q7.b_2.z(title, "title");
        com.bumptech.glide.e_2.A(relativeLayout, title, z);
        // After e_2.A receives the toolbar and title, the toolbar's viewBottom child is forced
        // VISIBLE (0).
        relativeLayout.findViewById(R.id.viewBottom).setVisibility(0);
    }

    @Override
    public final void showDialogContent(UserFollowBinding userFollowBinding, String message, boolean z, boolean z1) {
        com.bumptech.glide.e_2.B(this, userFollowBinding, message, z, z1);
    }
}
