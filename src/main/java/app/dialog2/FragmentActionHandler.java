/*
 * Turns dialog button presses and a few deferred actions into work on the fragment that opened
 * them. actionId, fixed at construction, selects the branch, and each branch casts target to the
 * fragment class it expects, so a mismatched pair fails with ClassCastException. The four
 * LoadListener methods forward to the positive, negative, first-option and second-option handlers,
 * so the same action runs whichever interface the dialog calls. Ids that a method does not name
 * fall to its default, which in most methods does nothing.
 */
package app.dialog2;

import app.account.setup.BaseAccountFragment;
import app.account.setup.InviteAddFragment;
import app.battle.BattleRoomFragment;
import app.booking.RoomEditFragment;
import app.jalvomex.RoomPresenter;
import app.common.AppHelper;
import app.content.LoadListener;
import app.content.UserPrefs;
import app.context.ApiUtils;
import app.dialog.ReviewFragment;
import app.login.LoginFragment;
import app.observable.AppUtils;
import app.publicprofile.PublicProfileCallbackAction;
import app.publicprofile.PublicProfileFragment;
import app.publicprofile.SchoolNameSettingFragment;
import app.recommend.RecommendUserDialog;
import app.ranking.MyDataFragment;
import app.ranking.ReportPagerFragment;
import app.base.StudyTimerFragment;
import app.subject.EditSubjectDialog;
import app.subject.SubjectDialogAction;
import app.subjects.SubjectCallback;
import app.subjects.SubjectHelper;
import app.ui.statistics.MainPagerAdapter;
import app.ui2.BaseFragment;
import app.ui2.ConfirmDialogListener;
import fenvinex.ui.BarcodeScanFragment;
import fenvinex.ui.AddPersonalFenvinexFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o0_2;

import com.google.firebase.firestore.ListenerRegistration;
import com.evtetec.contentframe.ContentActivity;

import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.RoomDTO;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionHandler implements ConfirmDialogListener, LoadListener, app.ui2.AdminCallback {
    /**
     * The same number means different things in different methods; for example, 2 pushes the
     * invite screen in perform but reloads room members in onPositiveClick.
     */
    public final int actionId;

    /**
     * The fragment that every branch acts on.
     */
    public final Fragment target;

    public FragmentActionHandler(Fragment fragment, int i) {
        this.actionId = i;
        this.target = fragment;
    }

    @Override
    public void onSecondOptionClick() {
        switch (this.actionId) {
            case 5:
                PublicProfileFragment publicProfileFragment = (PublicProfileFragment) this.target;
                // Mirrors onFirstOptionClick, which registers under "club" with mode 0; this
                // option uses "residence" and mode 1.
                publicProfileFragment.getClubAdapterListener().register("residence", new PublicProfileCallbackAction(publicProfileFragment, 1));
                return;
            default:
                return;
        }
    }

    public void perform() {
        int i = this.actionId;
        Fragment fragment = this.target;
        switch (i) {
            // Ids 0 and 1 act on MainTabsFragment reminders, and any id above 2 dismisses a
            // RecommendUserDialog.
            case 0:
                ((MainTabsFragment) fragment).scheduleAlarmReminderDefault(false);
                return;
            case 1:
                ((MainTabsFragment) fragment).showResidentReminder();
                return;
            case 2:
                MainTabsFragment mainTabsFragment = (MainTabsFragment) fragment;
                // getClass() serves only to throw NullPointerException early when the fragment is
                // null.
                mainTabsFragment.getClass();
                InviteAddFragment inviteAddFragment = new InviteAddFragment();
                String canonicalName = InviteAddFragment.class.getCanonicalName();
                Intrinsics.checkNotNullExpressionValue(canonicalName, "FragmentInviteAddOALine::class.java.canonicalName");
                // The owner receives the invite screen's result through ResultListener mode 5.
                mainTabsFragment.pushFragmentForResult(inviteAddFragment, mainTabsFragment, canonicalName, new ResultListener(mainTabsFragment, 5));
                return;
            default:
                ((RecommendUserDialog) fragment).dismiss();
                return;
        }
    }

    @Override
    public void onNegativeClick() {
        switch (this.actionId) {
            case 8:
                // Only id 8 handles cancel, returning the battle room to immersive mode;
                // confirming id 8 instead ends the session.
                BaseFragment.Companion.enterImmersiveMode((BattleRoomFragment) this.target);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPositiveClick() {
        switch (this.actionId) {
            case 0:
                // Clears the shared client, then opens login and finishes the current activity, so
                // back does not return to the signed-in screen.
                AppUtils.getHttpClientInstance().clear();
                BaseFragment baseFragment = (BaseFragment) this.target;
                ContentActivity.start(baseFragment.requireContext(), new LoginFragment());
                baseFragment.getContentActivity().finish();
                return;
            case 1:
                ((StudyTimerFragment) this.target).onCastReset();
                return;
            case 2:
                RoomEditFragment roomEditFragment = (RoomEditFragment) this.target;
                RoomPresenter roomPresenter = roomEditFragment.presenter;
                // presenter is a late-initialised property; if it was never assigned, this throws
                // UninitializedPropertyAccessException and no members load.
                if (roomPresenter != null) {
                    RoomDTO roomDTO = roomEditFragment.room;
                    // If no room is set yet, members are requested for id 0.
                    roomPresenter.loadRoomMembers(roomDTO != null ? roomDTO.getId() : 0, new o0_2(roomEditFragment, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 3:
                Context context = ((BaseAccountFragment) this.target).getContext();
                // A detached fragment has no context, so nothing opens.
                if (context != null) {
                    try {
                        // Opens this app's page in the system settings; a failure to start it is
                        // printed, not thrown. Id 10 and the default do the same from other
                        // fragments.
                        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 4:
                MainPagerAdapter mainPagerAdapter = ((ReportPagerFragment) this.target).pagerAdapter;
                // Reloads only when the pager adapter exists, and its fragments field must hold a
                // MyDataFragment for the cast to succeed.
                if (mainPagerAdapter != null) {
                    ((MyDataFragment) mainPagerAdapter.fragments).reload();
                    return;
                }
                return;
            case 5:
                // Id 5 reacts only through the option callbacks.
                return;
            case 6:
                // Every field at its default (icon and scholastic 1) except schoolId 0, which
                // removes the school from the public account.
                ((SchoolNameSettingFragment) this.target).getPublicAccountPresenter().updatePublicAccount(new PublicAccountDTO(0, 0, null, 1, null, null, null, null, null, null, 1, null, null,
                        Integer.valueOf(0), 0, null, null, null, null, 0L, 0L, null, null, 0, 0, false, false,
                        null, 0, 0, null, 0, 0, 0, false));
                return;
            case 7:
                ((ReviewFragment) this.target).getContentActivity().onBackPressed();
                return;
            case 8:
                BattleRoomFragment battleRoomFragment = (BattleRoomFragment) this.target;
                // Order matters: the pause goes out first, then the message listener is removed so
                // no further messages arrive, then study time is saved, and only then does the
                // session expire.
                battleRoomFragment.sendPauseCommand();
                ListenerRegistration listenerRegistration = battleRoomFragment.getMessageListener();
                if (listenerRegistration != null) {
                    listenerRegistration.remove();
                }
                battleRoomFragment.saveStudyTime(true, false);
                battleRoomFragment.onCastExpired();
                return;
            case 9:
                EditSubjectDialog editSubjectDialog = (EditSubjectDialog) this.target;
                SubjectHelper subjectHelper = editSubjectDialog.helper;
                // The category id comes from the dialog's current subject and is read before the
                // request is built.
                int categoryId = editSubjectDialog.getSubject().getCategoryId();
                SubjectDialogAction subjectDialogAction = new SubjectDialogAction(0, editSubjectDialog);
                // As in perform, getClass() just fails fast on a null helper.
                subjectHelper.getClass();
                // Deletes the subject's custom category on the server; SubjectCallback mode 1 gets
                // the reply, along with SubjectDialogAction mode 0 for the dialog.
                ApiUtils.subscribe(subjectHelper, AppUtils.getRestService().deleteCustomCategory(categoryId), new SubjectCallback(subjectHelper, subjectDialogAction, 1));
                return;
            case 10:
                Context context2 = ((AddPersonalFenvinexFragment) this.target).getContext();
                if (context2 != null) {
                    try {
                        context2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context2.getPackageName(), null)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any other id, such as 11, lands here and expects a BarcodeScanFragment.
                Context context3 = ((BarcodeScanFragment) this.target).getContext();
                if (context3 != null) {
                    try {
                        context3.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context3.getPackageName(), null)));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onFirstOptionClick() {
        switch (this.actionId) {
            case 5:
                PublicProfileFragment publicProfileFragment = (PublicProfileFragment) this.target;
                publicProfileFragment.getClubAdapterListener().register("club", new PublicProfileCallbackAction(publicProfileFragment, 0));
                return;
            default:
                return;
        }
    }

    // The app's dialogs report their buttons through LoadListener (see DialogButtonListener): the
    // confirm button as onLoadFailed, cancel as onLoadSucceeded, and the option dialog's first and
    // second actions as onLoadCancelled and onLoadStarted.
    @Override
    public void onLoadFailed() {
        onPositiveClick();
    }

    @Override
    public void onLoadSucceeded() {
        onNegativeClick();
    }

    @Override
    public void onLoadCancelled() {
        onFirstOptionClick();
    }

    @Override
    public void onLoadStarted() {
        onSecondOptionClick();
    }
}
