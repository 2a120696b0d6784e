/*
 * Handles taps on a casting screen and chooses its behaviour by the action number given at
 * construction. Action 0 opens a subject-change dialog, action 1 sends state 5 to the attached
 * call room fragment, and any other value sends state 2, logs analytics and leaves the screen.
 */
package app.oblelia;

import android.view.View;

import app.castroom.CallRoomView;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

public final class CastRoomClickListener implements View.OnClickListener {
    public final int action;
    public final ObleLiaFragment fragment;

    public CastRoomClickListener(ObleLiaFragment obleLiaFragment, int i) {
        this.action = i;
        this.fragment = obleLiaFragment;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        ObleLiaFragment obleLiaFragment = this.fragment;
        switch (i2) {
            case 0:
                // The view is made non-clickable before the dialog opens, and a DelayedRunnable
                // built with the view is posted to run 500 ms later.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                obleLiaFragment.showChangeCategoryDialog(obleLiaFragment.getBinding().textViewSubjectName);
                AppUtils.logClickEvent(R.string.CUA1630_キャストルーム_キャスト中, R.string.LUA1630_キャストルーム_キャスト中_教科変更);
                return;
            case 1:
                CallRoomView callRoomView = obleLiaFragment.getCallRoomFragment();
                // When no call room fragment is attached, this action does nothing.
                if (callRoomView != null) {
                    ((CallRoomFragment) callRoomView).onStateAction(5, false);
                    return;
                }
                return;
            default:
                // The cast assumes the returned view is a CallRoomFragment. Logging and
                // popBackStack still run when no fragment is found, so the screen closes either
                // way.
                CallRoomView callRoomView2 = obleLiaFragment.getCallRoomFragment();
                if (callRoomView2 != null) {
                    obleLiaFragment.getSubjectId();
                    ((CallRoomFragment) callRoomView2).onStateAction(2, true);
                }
                AppUtils.logClickEvent(R.string.CUA1630_キャストルーム_キャスト中, R.string.LUA1630_キャストルーム_キャスト中_時計小);
                AppUtils.logScreenView(obleLiaFragment.getLifecycleActivity(), R.string.UA1620);
                obleLiaFragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
