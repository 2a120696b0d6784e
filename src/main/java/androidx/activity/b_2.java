/*
 * Packs one of many small UI tasks into a Runnable: the constructor stores a target object and an
 * operation code, and run() switches on the code, casts the target to the type that code expects
 * and does that task on it. Each code must be paired with a target of the matching type, since a
 * mismatched cast in run() throws ClassCastException. Several tasks act only when the target's
 * view or host window is available, and one consumes a shared pending room id held on
 * MainApplication.
 */
package androidx.activity;

import android.os.Bundle;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.p_2;
import androidx.fragment.app.Fragment;

import checks.NullChecks;
import app.connect.LinkAppIntroductionFragment;
import connect.OpenRoomTrialHandler;
import app.dialog.ReviewFragment;
import app.home2.AdDetailsFragment;
import app.dialog3.NoticeListFragment;
import app.dialog3.NoticesDialogFragment;
import app.publicprofile.InviteTrialOpenRoomDialogFragment;
import app.recommend.RecommendListFragment;
import app.recommend.RecommendUserDialog;
import app.report.ReportFriendFragment;
import app.room.ui.UnifiedRoomListFragment;
import app.dialog2.FragmentActionHandler;
import app.dialog2.MainTabsFragment;

import com.makeramen.roundedimageview.RoundedImageView;


import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;

public final class b_2 implements Runnable {
    /**
     * Chooses which branch of run() executes; any value without its own case, such as 10, 11 or
     * 29, goes to the default branch.
     */
    public final int opCode;
    /**
     * Held as Object and cast in run() to whatever type the opCode's branch needs.
     */
    public final Object target;

    public b_2(Object obj, int code) {
        this.opCode = code;
        this.target = obj;
    }

    /**
     * Holds the target's monitor while clearing its f flag and calling h_3.i(), so code
     * synchronizing on the same object sees both as one step.
     */
    private final void unlockAndInvalidate() {
        androidx.room.l_2 tracker = (androidx.room.l_2) this.target;
        synchronized (tracker) {
            tracker.f = false;
            tracker.h_3.i();
        }
    }

    @Override
    public final void run() {
        // Read only by case 21, where it records whether the second ad image is absent.
        boolean result = false;
        switch (this.opCode) {
            case 0:
                ((h_2) this.target).invalidateMenu();
                return;
            case 1:
                return;
            case 2:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                p_2 eventLoopScheduler = (p_2) this.target;
                androidx.camera.view.c_2 pendingTask = eventLoopScheduler.f;
                // Clearing f after a() means a later run with the same target finds null and does
                // nothing.
                if (pendingTask != null) {
                    pendingTask.a();
                    eventLoopScheduler.f = null;
                    return;
                }
                return;
            case 16:
                // ActivityCompat.recreate relaunches through the platform on API 28 and later and
                // through the same reflective relaunch below that; a finishing activity is left alone.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    androidx.core.app.ActivityCompat.recreate(activity);
                }
                return;
            case 17:
                unlockAndInvalidate();
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                AdDetailsFragment adDetailsFragment = (AdDetailsFragment) this.target;
                NullChecks.checkParameterNotNull(adDetailsFragment, "this$0");
                // When the view is not ready, nothing is touched, so requireView() below is
                // reached only while a view exists.
                if (adDetailsFragment.isViewReady()) {
                    String secondImage = adDetailsFragment.getAdDetails().getSecondImage();
                    // Both null and "" count as no image, e.g. an empty string sets result and
                    // hides the view instead of loading it.
                    if (secondImage == null || secondImage.length() == 0) {
                        result = true;
                    }
                    // The fragment keeps its binding to itself, so the image is found by its id.
                    RoundedImageView roundedImageView = (RoundedImageView) adDetailsFragment.requireView().findViewById(R.id.second_ad_image);
                    // A missing image is hidden and the loading calls below are skipped.
                    if (result) {
                        roundedImageView.setVisibility(8);
                        return;
                    }
                    NullChecks.checkValueNotNull(roundedImageView, "binding.secondAdImage");
                    com.bumptech.glide.d_2.I(roundedImageView, adDetailsFragment.getAdDetails().getSecondImage(), false, 0.0f, R.drawable.empty_drawable, 14);
                    com.bumptech.glide.d_2.K(roundedImageView, adDetailsFragment.getAdDetails().getSecondImage());
                    return;
                }
                return;
            case 22:
                LinkAppIntroductionFragment linkAppIntroductionFragment = (LinkAppIntroductionFragment) this.target;
                int introductionFlag = LinkAppIntroductionFragment.flag;
                NullChecks.checkParameterNotNull(linkAppIntroductionFragment, "this$0");
                ImageView imageView = (ImageView) linkAppIntroductionFragment._$_findCachedViewById(R.id.imgThumbnail);
                // A missing view yields width 0, which would give a height of 0 below.
                int measuredWidth = imageView != null ? imageView.getMeasuredWidth() : 0;
                ImageView imageView2 = (ImageView) linkAppIntroductionFragment._$_findCachedViewById(R.id.imgThumbnail);
                if (imageView2 != null) {
                    // Height keeps a 375:211 ratio to the measured width with integer division,
                    // e.g. width 750 gives 750*211/375 = 422, and width 100 gives 21100/375 = 56
                    // after truncation.
                    imageView2.setLayoutParams(new LinearLayout.LayoutParams(-1, (measuredWidth * 211) / 375));
                    return;
                }
                return;
            case 23:
                LinkAppFragment linkAppFragment = (LinkAppFragment) this.target;
                int requestCode = LinkAppFragment.DEFAULT_REQUEST_CODE;
                NullChecks.checkParameterNotNull(linkAppFragment, "this$0");
                Activity hostActivity = linkAppFragment.getContentActivity();
                Window window;
                // The input mode is set only when both the host activity and its window exist;
                // otherwise the task does nothing.
                if (!(hostActivity == null || (window = hostActivity.getWindow()) == null)) {
                    window.setSoftInputMode(35);
                    return;
                }
                return;
            case 24:
                UnifiedRoomListFragment unifiedRoomListFragment = (UnifiedRoomListFragment) this.target;
                NullChecks.checkParameterNotNull(unifiedRoomListFragment, "this$0");
                // The dialog is shown only while the list fragment has a view and is resumed;
                // otherwise the pending id stays set for a later run.
                if (unifiedRoomListFragment.isViewReady() && unifiedRoomListFragment.isResumed()) {
                    Integer num = MainApplication.pendingId;
                    // No pending id means there is no invitation to show.
                    if (num != null) {
                        int intValue = num.intValue();
                        Fragment parentFragment = unifiedRoomListFragment.getParentFragment();
                        // Without a parent fragment the dialog has no manager to attach to, and
                        // the id is left pending.
                        if (parentFragment != null) {
                            InviteTrialOpenRoomDialogFragment inviteTrialOpenRoomDialogFragment = new InviteTrialOpenRoomDialogFragment();
                            // The dialog reads roomId from its arguments (a fragment-argument property).
                            Bundle trialArguments = new Bundle();
                            trialArguments.putInt("roomId", intValue);
                            inviteTrialOpenRoomDialogFragment.setArguments(trialArguments);
                            inviteTrialOpenRoomDialogFragment.show(parentFragment.getParentFragmentManager(), InviteTrialOpenRoomDialogFragment.class.getCanonicalName());
                            // Clearing the shared id after showing keeps a later run from opening
                            // the same invitation again.
                            MainApplication.pendingId = null;
                            // The handler receives the room id and both fragments, so it can act
                            // on that room once the result keyed "OPEN_ROOM_TRIAL" arrives.
                            com.bumptech.glide.e_2.Q(parentFragment, "OPEN_ROOM_TRIAL", new OpenRoomTrialHandler(unifiedRoomListFragment, intValue, parentFragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 25:
                MenuItem menuItem = (MenuItem) this.target;
                NullChecks.checkParameterNotNull(menuItem, "$it");
                // Re-enables the captured menu item when the posted task runs.
                menuItem.setEnabled(true);
                return;
            case 26:
                NoticesDialogFragment noticesDialogFragment = (NoticesDialogFragment) this.target;
                NullChecks.checkParameterNotNull(noticesDialogFragment, "this$0");
                // The dialog's notice id is passed on to the list it hosts, so the list opens on
                // the same notice.
                int intValue2 = noticesDialogFragment.getNoticeId();
                NoticeListFragment noticeListFragment = new NoticeListFragment();
                // NoticeListFragment reads it as its noticeId argument.
                Bundle noticeArguments = new Bundle();
                noticeArguments.putInt("noticeId", intValue2);
                noticeListFragment.setArguments(noticeArguments);
                noticesDialogFragment.showChildFragment(R.id.notice_container, noticeListFragment, 1, false);
                return;
            case 27:
                RecommendUserDialog recommendUserDialog = (RecommendUserDialog) this.target;
                NullChecks.checkParameterNotNull(recommendUserDialog, "this$0");
                boolean booleanValue = recommendUserDialog.isNewbie();
                // The listener wraps the dialog itself with code 3 and is set on the list before
                // it is shown, so the list's callbacks reach the dialog from the start.
                FragmentActionHandler fragmentActionHandler = new FragmentActionHandler(recommendUserDialog, 3);
                RecommendListFragment recommendListFragment = RecommendListFragment.Companion.newInstance(booleanValue);
                recommendListFragment.setListener(fragmentActionHandler);
                recommendUserDialog.showChildFragment(R.id.recommend_container, recommendListFragment, 1, false);
                return;
            case 28:
                ReportFriendFragment reportFriendFragment = (ReportFriendFragment) this.target;
                int reportMode = ReportFriendFragment.defaultMode;
                NullChecks.checkParameterNotNull(reportFriendFragment, "this$0");
                // getContentActivity() and getWindow() are dereferenced without checks here,
                // unlike case 23, so both must exist when this runs.
                reportFriendFragment.getContentActivity().getWindow().setSoftInputMode(35);
                return;
            // Every code not matched above lands here and treats the target as a ReviewFragment.
            default:
                ReviewFragment reviewFragment = (ReviewFragment) this.target;
                int noId = ReviewFragment.NO_ID;
                NullChecks.checkParameterNotNull(reviewFragment, "this$0");
                reviewFragment.getContentActivity().getWindow().setSoftInputMode(35);
                return;
        }
    }
}
