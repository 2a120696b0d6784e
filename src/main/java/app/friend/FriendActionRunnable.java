/*
 * Uses LoadListener as a set of action hooks for two list screens, with the meaning of each
 * callback fixed by kind. For kind 0, onLoadStarted opens FriendDialogFragment for the friend
 * entry and onLoadCancelled opens the report screen for that friend's user id. For any other kind,
 * onLoadFailed asks the server to unsynchronize auth for the app link entry. Every other pairing
 * of callback and kind, and onLoadSucceeded, does nothing.
 */
package app.friend;

import android.os.Bundle;

import app.account.actions.AccountPresenter;
import app.alarm.ResponseCallback;
import app.connect.AppListFragment;
import app.content.LoadListener;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.report.ReportFriendFragment;
import app.ui2.BaseFragment;
import app.ui2.ResultCallback;

import com.evtetec.contentframe.ContentActivity;

import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;

// kind 0 serves the friend list actions; any other kind serves the app link list.
public final class FriendActionRunnable implements LoadListener {
    public final int kind;
    /**
     * Holds the list entry: a UserFriendAppDTO for kind 0 and an AppLinkData otherwise; it is cast
     * only in the branch that uses it.
     */
    public final Object obj;
    public final BaseFragment target;

    public FriendActionRunnable(BaseFragment baseFragment, Object obj, int kind) {
        this.kind = kind;
        this.target = baseFragment;
        this.obj = obj;
    }

    @Override // app.content.LoadListener
    public final void onLoadCancelled() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a FriendFragment target and a UserFriendAppDTO obj; any other
                // pairing throws ClassCastException here.
                FriendFragment friendListFragment = (FriendFragment) this.target;
                ContentActivity contentActivity = friendListFragment.getContentActivity();
                int userId = ((UserFriendAppDTO) this.obj).getUserId();
                ReportFriendFragment reportFriendFragment = new ReportFriendFragment();
                Bundle bundle = new Bundle();
                // The friend's user id reaches the report screen under BUNDLE_FRIEND_ID.
                bundle.putInt("BUNDLE_FRIEND_ID", userId);
                reportFriendFragment.setArguments(bundle);
                contentActivity.pushFragmentWithAnimation(reportFriendFragment, null, true);
                return;
            default:
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadFailed() {
        int kind = this.kind;
        BaseFragment baseFragment = this.target;
        Object obj = this.obj;
        switch (kind) {
            case 0:
                return;
            default:
                AppListFragment appListFragment = (AppListFragment) baseFragment;
                AccountPresenter accountPresenter = appListFragment.presenter;
                // With no presenter, the unsynchronize request is skipped.
                if (accountPresenter != null) {
                    AppLinkData appLinkData = (AppLinkData) obj;
                    q7.b_2.z(appLinkData, "appName");
                    // The request itself takes no arguments; appLinkData goes only to the
                    // ResponseCallback of kind 8.
                    ApiUtils.subscribe(accountPresenter, AppUtils.getRestService().unsynchronizeAuth(), new ResponseCallback(accountPresenter, appLinkData, 8));
                    return;
                }
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadStarted() {
        switch (this.kind) {
            case 0:
                FriendFragment friendListFragment = (FriendFragment) this.target;
                Object obj = this.obj;
                UserFriendAppDTO userFriendAppDTO = (UserFriendAppDTO) obj;
                q7.b_2.z(userFriendAppDTO, "friend");
                FriendDialogFragment friendDialogFragment = new FriendDialogFragment();
                friendDialogFragment.setFriend(userFriendAppDTO);
                // Shown with an empty tag; the UNFRIEND_REQUEST result is then routed to a
                // ResultCallback of kind 5 on the list fragment.
                friendDialogFragment.show(friendListFragment.getParentFragmentManager(), "");
                com.bumptech.glide.e_2.Q(friendDialogFragment, "UNFRIEND_REQUEST", new ResultCallback(friendListFragment, 5));
                return;
            default:
                return;
        }
    }

    @Override // app.content.LoadListener
    public final void onLoadSucceeded() {
    }
}
