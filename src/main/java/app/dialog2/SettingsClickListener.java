/*
 * Handles clicks on MainTabsFragment's menu entries, with actionId, set once in the constructor,
 * picking the screen to open. Most branches call showDelayedStartup and push a new fragment,
 * either through the owner's pushFragment or the content activity's animated push, some after
 * logging a click event. Id 14 opens the notices dialog and records the last seen notice. Any id
 * not named opens the navigation drawer itself.
 */
package app.dialog2;

import app.common.AppHelper;
import app.content.UserPrefs;
import app.observable.AppUtils;
import app.publicprofile.PublicProfileSettingsFragment;
import app.account.setup.PublicAccountFragment;
import app.dialog.ReviewFragment;
import app.terms.TermsOfUseFragment;
import app.ranking.BookRankingBySchoolFragment;
import app.connect.AppListFragment;
import app.connect.JukuConnectFragment;
import app.settings.AccountSettingsFragment;
import app.friend.FriendFragment;
import app.search.SearchTopFragment;
import app.ui.splash.DelayedRunnable;
import app.dialog3.NoticesDialogFragment;
import app.follow.FollowPagerFragment;
import alarm2.AlarmListFragment;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evtetec.contentframe.ContentActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 14 name fixed entries; any other value, such as 15, opens the drawer.
     */
    public final int actionId;

    public final MainTabsFragment owner;

    public SettingsClickListener(MainTabsFragment mainTabsFragment, int i) {
        this.actionId = i;
        this.owner = mainTabsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MainTabsFragment mainTabsFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // Ids 0 and 3 differ only in the argument to createCountRequest. Both push before
                // calling showDelayedStartup, while most other ids call it first.
                mainTabsFragment.pushFragment(AppHelper.createCountRequest(0), true);
                mainTabsFragment.showDelayedStartup();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                mainTabsFragment.pushFragment(new JukuConnectFragment(), true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                Context context = mainTabsFragment.getContext();
                // A detached fragment has no context, so nothing opens; a missing handler for the
                // link is printed rather than thrown.
                if (context != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The guide page opens in whatever app handles a VIEW intent for a web
                        // link.
                        intent.setData(Uri.parse("https://blog.example/articles/guide"));
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.pushFragment(AppHelper.createCountRequest(1), true);
                mainTabsFragment.showDelayedStartup();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // Ids 4, 5, 8 and 9 log the click under the same category resource, each with its
                // own label, before their screen opens.
                AppUtils.logClickEvent(R.string.CUA2010_設定, R.string.LUA2010_設定_プッシュ通知);
                NotificationSettingFragment notificationSettingFragment = new NotificationSettingFragment();
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(notificationSettingFragment, null, true);
                mainTabsFragment.showDelayedStartup();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                AppUtils.logClickEvent(R.string.CUA2010_設定, R.string.LUA2010_設定_アカウント);
                mainTabsFragment.showDelayedStartup();
                AccountSettingsFragment accountSettingsFragment = new AccountSettingsFragment();
                // The account screen gets the owner as its settings host before it is pushed.
                accountSettingsFragment.setSettingsHost(mainTabsFragment);
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(accountSettingsFragment, null, true);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                // With a public account, its settings screen is pushed. Without one, the account
                // setup screen starts through startForResult with the owner and code 1190.
                if (AppUtils.getHttpClientInstance().getPublicAccount() != null) {
                    mainTabsFragment.pushFragment(new PublicProfileSettingsFragment(), true);
                    return;
                } else {
                    ContentActivity.startForResult(mainTabsFragment.requireContext(), mainTabsFragment, new PublicAccountFragment(), 1190);
                    return;
                }
            case 7:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(new FriendFragment(), null, true);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                AppUtils.logClickEvent(R.string.CUA2010_設定, R.string.LUA2010_設定_評価_ご要望);
                mainTabsFragment.showDelayedStartup();
                ReviewFragment reviewFragment = new ReviewFragment();
                // ReviewFragment's helper is set to the owner before the push.
                reviewFragment.helper = mainTabsFragment;
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(reviewFragment, null, true);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                AppUtils.logClickEvent(R.string.CUA2010_設定, R.string.LUA2010_設定_利用規約);
                mainTabsFragment.showDelayedStartup();
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(new TermsOfUseFragment(), null, true);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                BookRankingBySchoolFragment bookRanking = new BookRankingBySchoolFragment();
                // School type 1 is set before the ranking screen is shown.
                bookRanking.setSchoolType(1);
                mainTabsFragment.pushFragment(bookRanking, true);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.showDelayedStartup();
                Bundle bundle = new Bundle();
                AppListFragment appListFragment = new AppListFragment();
                // The app list gets an empty argument bundle.
                appListFragment.setArguments(bundle);
                mainTabsFragment.getContentActivity().pushFragmentWithAnimation(appListFragment, null, true);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // Ids 12 and 13 push without calling showDelayedStartup.
                mainTabsFragment.pushFragment(new AlarmListFragment(), true);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                mainTabsFragment.pushFragment(new SearchTopFragment(), true);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The view is made unclickable at once, and DelayedRunnable mode 3 is posted on it
                // to run 500 ms later, so a quick second tap cannot open another dialog.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                NoticesDialogFragment noticesDialogFragment = new NoticesDialogFragment();
                // The dialog's noticeId is set to 0 before show, so the value is in place when
                // the dialog starts.
                noticesDialogFragment.setNoticeId(0);
                noticesDialogFragment.show(mainTabsFragment.getParentFragmentManager(), NoticesDialogFragment.class.getCanonicalName());
                // The marker is the binding's dividerView, and its tag supplies the value saved
                // below.
                View noticeTab = mainTabsFragment.getBinding().contentBinding.dividerView;
                // 4 is View.INVISIBLE: the marker is hidden but keeps its layout space.
                noticeTab.setVisibility(4);
                Object tag = noticeTab.getTag();
                if (tag != null) {
                    // An Integer tag is stored as FLAG_LAST_NOTICE, a tag of another type stores
                    // 0, and if there is no tag nothing is stored.
                    AppUtils.getHttpClientInstance().prefs.putInt(tag instanceof Integer ? (Integer) tag : 0, "FLAG_LAST_NOTICE");
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                // Full-screen mode is set before the drawer opens. The close handler is created
                // only on the first open and reused after that.
                mainTabsFragment.setFullScreenMode(true);
                if (mainTabsFragment.drawerCloseHandler == null) {
                    mainTabsFragment.drawerCloseHandler = new VoidActionHandler(mainTabsFragment, 1);
                }
                DrawerLayout drawerLayout = mainTabsFragment.getBinding().mainDrawer;
                // 8388613 is Gravity.END
                View drawerView = drawerLayout.findViewById(R.id.navigation);
                // If no view with the navigation id exists, the IllegalArgumentException below is
                // thrown and nothing else runs.
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView);
                    RoundedImageView roundedImageView = mainTabsFragment.getBinding().settingsBinding.photoThree;
                    Intrinsics.checkNotNullExpressionValue(roundedImageView, "binding.settingsBinding.userAvatar");
                    com.bumptech.glide.d_2.I(roundedImageView, mainTabsFragment.user.getImageIcon(), false, 0.0f, R.drawable.anonymous_avatar, 14);
                    // The dialog helper is shown with MainTabsHandler mode 5 and MainTabsAction
                    // mode 4 as its two callbacks.
                    mainTabsFragment.dialogHelper.show(true, new MainTabsHandler(mainTabsFragment, 5), new MainTabsAction(mainTabsFragment, 4));
                    // The screen view is logged only once the drawer has been opened.
                    AppUtils.logScreenView(mainTabsFragment.getLifecycleActivity(), R.string.UA2010);
                    return;
                }
                throw new IllegalArgumentException("No drawer view found with gravity ".concat("RIGHT"));
        }
    }
}
