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
import app.common.AppHelper;
import compat.ColorDefaults;
import compat.RecreateCallbacks;
import compat.RecreateHelper;
import concurrent.CancellableFuture;
import app.connect.LinkAppIntroductionFragment;
import connect.OpenRoomTrialHandler;
import core.FutureHolder;
import core.Request;
import core.RequestQueue;
import core.SharedResource;
import app.dialog.ReviewFragment;
import dispatch.Coordinator;
import dispatch.DispatchConfig;
import dispatch.Navigation;
import dispatch.Session;
import dispatch.SessionCallback;
import dispatch.StateObserver;
import app.dispatch.TaggedDispatcher;
import app.home2.AdDetailsFragment;
import app.dialog3.NoticeListFragment;
import app.dialog3.NoticesDialogFragment;
import app.publicprofile.InviteTrialOpenRoomDialogFragment;
import app.recommend.RecommendListFragment;
import app.recommend.RecommendUserDialog;
import kotlin.reflect.KProperty;
import app.report.ReportFriendFragment;
import app.room.ui.UnifiedRoomListFragment;
import scheduling.SerialExecutor;
import app.dialog2.FragmentActionHandler;
import app.dialog2.MainTabsFragment;
import util.PendingAction;
import util.StateCallback;
import work.WorkTask;

import com.google.firebase.firestore.core.TransactionRunner;
import com.google.firebase.installations.FirebaseInstallations;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;

/**
 * Runs one of several unrelated tasks chosen by opCode. The target must have the type that case
 * casts to, or run throws ClassCastException. Codes with no case, including 10 and 11, fall to the
 * default branch and need a ReviewFragment.
 */
public final class b_2 implements Runnable {
    public final int opCode;
    public final Object target;

    public b_2(Object obj, int code) {
        this.opCode = code;
        this.target = obj;
    }

    /**
     * The pending request is cleared before it is submitted, so it goes out once. All of this
     * happens under the queue lock, so no other thread sees current cleared while pending is still
     * set.
     */
    private final void releaseHeldTask() {
        RequestQueue queue = (RequestQueue) this.target;
        synchronized (queue.lock) {
            queue.current = null;
            Request request = queue.pending;
            if (request != null) {
                queue.pending = null;
                queue.submit(request);
            }
        }
    }

    /**
     * Both steps run under the target's monitor, so code that synchronizes on the same object sees
     * them together.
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
        // Shared by cases 16 and 21. Case 16 sets it when recreation already happened; case 21
        // sets it when there is no second image.
        boolean result = false;
        switch (this.opCode) {
            case 0:
                ((h_2) this.target).invalidateMenu();
                return;
            case 1:
                i_2.a((i_2) this.target);
                return;
            case 2:
                ((Toolbar) this.target).l();
                return;
            case 3:
                ((PendingAction) this.target).execute();
                return;
            case 4:
                Navigation navigation = (Navigation) this.target;
                // A cancelled navigation does nothing.
                if (!navigation.cancelled) {
                    boolean inExpectedState = true;
                    // The state check only feeds d_2.k. Completion with true follows whatever the
                    // state is.
                    if (((Session) navigation.session).tracker.state != 6) {
                        inExpectedState = false;
                    }
                    com.bumptech.glide.d_2.k(inExpectedState, null);
                    ((Session) navigation.session).tracker.complete(true);
                    return;
                }
                return;
            case 5:
                int configMode = DispatchConfig.mode;
                // The set keeps insertion order, so observers are told in the order they were
                // added.
                for (StateObserver observer : (Set<StateObserver>) (LinkedHashSet) this.target) {
                    // This throws NullPointerException on a null element before the notify call.
                    observer.getClass();
                    observer.notifyClosed(observer);
                }
                return;
            case 6:
                StateObserver stateObserver = (StateObserver) this.target;
                stateObserver.notifyReady(stateObserver);
                return;
            case 7:
                Coordinator.flush((Coordinator) this.target);
                return;
            case 8:
                SharedResource resource = (SharedResource) this.target;
                // The closing flag and the detach happen under the lock. The resource closes here
                // only when nothing is using it. Otherwise it stays open with closing set.
                synchronized (resource.lock) {
                    resource.closing = true;
                    resource.owner.detach();
                    if (resource.useCount == 0) {
                        resource.close();
                    }
                }
                return;
            case 9:
                releaseHeldTask();
                return;
            case 12:
                ((FutureHolder) this.target).future.cancel(true);
                return;
            case 13:
                StateCallback stateCallback = (StateCallback) this.target;
                SessionCallback sessionCallback = (SessionCallback) stateCallback;
                // Completion with false happens only in state 2. Any other state is left alone.
                if (sessionCallback.tracker.state == 2) {
                    sessionCallback.tracker.complete(false);
                    return;
                }
                return;
            case 14:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 15:
                p_2 eventLoopScheduler = (p_2) this.target;
                androidx.camera.view.c_2 pendingTask = eventLoopScheduler.f;
                // The task is cleared after it runs, so a second run does nothing.
                if (pendingTask != null) {
                    pendingTask.a();
                    eventLoopScheduler.f = null;
                    return;
                }
                return;
            case 16:
                Activity activity = (Activity) this.target;
                Object defaultValue = ColorDefaults.DEFAULT;
                // A finishing activity is not recreated.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Class<?> threadClass = RecreateHelper.threadClass;
                    // From API 28 the plain recreate call is used.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        result = true;
                    } else {
                        // API 26 and 27 relaunch through a reflected method. Lower levels still
                        // call recreate, but inside the callback setup below.
                        boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                        Method relaunchMethod = RecreateHelper.relaunchMethod;
                        // The reflective path is skipped when a needed method was not found. In
                        // that case result stays false and the plain recreate at the end runs.
                        if (!((needsRelaunch && relaunchMethod == null)
                                || (RecreateHelper.stopMethod == null && RecreateHelper.stopMethodCompat == null))) {
                            try {
                                // A null token or main thread also leaves result false, which
                                // leads to the plain fallback.
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        // The callbacks are registered before the relaunch starts.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler mainHandler = RecreateHelper.mainHandler;
                                        mainHandler.post(new androidx.appcompat.widget.j_2(callbacks, token, 4));
                                        try {
                                            if (needsRelaunch) {
                                                // There are nine arguments, and their count and
                                                // order must match the reflected method's signature.
                                                relaunchMethod.invoke(mainThread, new Object[]{token, null, null, 0,
                                                        Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // This is posted in finally, so it is queued even when
                                            // the relaunch throws.
                                            mainHandler.post(new androidx.appcompat.widget.j_2(application, callbacks, 5));
                                        }
                                        result = true;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    if (!result) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 17:
                unlockAndInvalidate();
                return;
            case 18:
                WorkTask workTask = (WorkTask) this.target;
                workTask.getClass();
                TaggedDispatcher taggedDispatcher = new TaggedDispatcher(workTask, 11);
                ((SerialExecutor) workTask.executor).enqueue(taggedDispatcher);
                return;
            case 19:
                TransactionRunner.c((TransactionRunner) this.target);
                return;
            case 20:
                FirebaseInstallations.b((FirebaseInstallations) this.target);
                return;
            case 21:
                AdDetailsFragment adDetailsFragment = (AdDetailsFragment) this.target;
                NullChecks.checkParameterNotNull(adDetailsFragment, "this$0");
                if (adDetailsFragment.getParentListener()) {
                    String secondImage = adDetailsFragment.getAdDetails2().getSecondImage();
                    // A null or empty second image hides the view. 8 is View.GONE.
                    if (secondImage == null || secondImage.length() == 0) {
                        result = true;
                    }
                    if (result) {
                        adDetailsFragment.getBinding40().secondAdImage.setVisibility(8);
                        return;
                    }
                    RoundedImageView roundedImageView = adDetailsFragment.getBinding40().secondAdImage;
                    NullChecks.checkValueNotNull(roundedImageView, "binding.secondAdImage");
                    com.bumptech.glide.d_2.I(roundedImageView, adDetailsFragment.getAdDetails2().getSecondImage(), false, 0.0f, R.drawable.empty_drawable, 14);
                    RoundedImageView roundedImageView2 = adDetailsFragment.getBinding40().secondAdImage;
                    NullChecks.checkValueNotNull(roundedImageView2, "binding.secondAdImage");
                    com.bumptech.glide.d_2.K(roundedImageView2, adDetailsFragment.getAdDetails2().getSecondImage());
                    return;
                }
                return;
            case 22:
                LinkAppIntroductionFragment linkAppIntroductionFragment = (LinkAppIntroductionFragment) this.target;
                int introductionFlag = LinkAppIntroductionFragment.flag;
                NullChecks.checkParameterNotNull(linkAppIntroductionFragment, "this$0");
                ImageView imageView = (ImageView) linkAppIntroductionFragment._$_findCachedViewById(R.id.imgThumbnail);
                int measuredWidth = imageView != null ? imageView.getMeasuredWidth() : 0;
                ImageView imageView2 = (ImageView) linkAppIntroductionFragment._$_findCachedViewById(R.id.imgThumbnail);
                if (imageView2 != null) {
                    // The width fills the parent (-1). The height keeps a 375:211 ratio,
                    // multiplied before dividing so the result is only rounded down once. For
                    // example, width 750 gives height 422. A missing view gives width 0.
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
                // A missing host activity or window means nothing is set.
                if (!(hostActivity == null || (window = hostActivity.getWindow()) == null)) {
                    // 35 is SOFT_INPUT_ADJUST_PAN (32) combined with
                    // SOFT_INPUT_STATE_ALWAYS_HIDDEN (3).
                    window.setSoftInputMode(35);
                    return;
                }
                return;
            case 24:
                UnifiedRoomListFragment unifiedRoomListFragment = (UnifiedRoomListFragment) this.target;
                KProperty[] propertyRefArr = UnifiedRoomListFragment.bindingProperties;
                NullChecks.checkParameterNotNull(unifiedRoomListFragment, "this$0");
                // The dialog is offered only while the parent listener check passes and the
                // fragment is resumed.
                if (unifiedRoomListFragment.getParentListener() && unifiedRoomListFragment.isResumed()) {
                    Integer num = MainApplication.pendingId;
                    if (num != null) {
                        int intValue = num.intValue();
                        Fragment parentFragment = unifiedRoomListFragment.getParentFragment();
                        // Without a parent fragment, pendingId stays set so a later run can still
                        // show the dialog.
                        if (parentFragment != null) {
                            InviteTrialOpenRoomDialogFragment.Companion.getClass();
                            InviteTrialOpenRoomDialogFragment inviteTrialOpenRoomDialogFragment = new InviteTrialOpenRoomDialogFragment();
                            inviteTrialOpenRoomDialogFragment.roomIdState.setValue(inviteTrialOpenRoomDialogFragment, InviteTrialOpenRoomDialogFragment.delegatedProperties[1], intValue);
                            inviteTrialOpenRoomDialogFragment.show(parentFragment.getParentFragmentManager(), InviteTrialOpenRoomDialogFragment.class.getCanonicalName());
                            // pendingId is cleared right after showing, so each id opens the
                            // dialog once.
                            MainApplication.pendingId = null;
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
                // Clicks on the item work again from here on.
                menuItem.setEnabled(true);
                return;
            case 26:
                NoticesDialogFragment noticesDialogFragment = (NoticesDialogFragment) this.target;
                NullChecks.checkParameterNotNull(noticesDialogFragment, "this$0");
                // The id read from the dialog's delegated property is handed to the child list.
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
                AppHelper recommendListCompanion = RecommendListFragment.companion;
                boolean booleanValue = ((Boolean) recommendUserDialog.isNewbieDelegate.getValue(recommendUserDialog, RecommendUserDialog.propertyReferences[1])).booleanValue();
                FragmentActionHandler fragmentActionHandler = new FragmentActionHandler(recommendUserDialog, 3);
                recommendListCompanion.getClass();
                RecommendListFragment recommendListFragment = new RecommendListFragment();
                recommendListFragment.isNewbieDelegate.setValue(recommendListFragment, RecommendListFragment.propertyReferences[1], booleanValue);
                // The listener is set before the fragment is shown, so it is in place when the
                // child starts.
                recommendListFragment.listener = fragmentActionHandler;
                recommendUserDialog.showChildFragment(R.id.recommend_container, recommendListFragment, 1, false);
                return;
            case 28:
                ReportFriendFragment reportFriendFragment = (ReportFriendFragment) this.target;
                int reportMode = ReportFriendFragment.defaultMode;
                NullChecks.checkParameterNotNull(reportFriendFragment, "this$0");
                reportFriendFragment.getContentActivity().getWindow().setSoftInputMode(35);
                return;
            default:
                ReviewFragment reviewFragment = (ReviewFragment) this.target;
                int noId = ReviewFragment.NO_ID;
                NullChecks.checkParameterNotNull(reviewFragment, "this$0");
                reviewFragment.getContentActivity().getWindow().setSoftInputMode(35);
                return;
        }
    }
}
