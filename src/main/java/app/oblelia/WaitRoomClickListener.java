/*
 * Handles taps on a waiting screen by action number. Action 0 sends state 2 to the call room
 * fragment, logs and leaves the screen. Action 1 only sends state 5. Any other value logs, sends
 * state 1 with the flag set to true, and leaves.
 */
package app.oblelia;

import android.view.View;

import app.castroom.CallRoomView;
import app.observable.AppUtils;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

public final class WaitRoomClickListener implements View.OnClickListener {
    public final int action;
    public final WaitingClockFragment fragment;

    public WaitRoomClickListener(WaitingClockFragment waitingClockFragment, int i) {
        this.action = i;
        this.fragment = waitingClockFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        WaitingClockFragment waitingClockFragment = this.fragment;
        switch (i) {
            case 0:
                CallRoomView callRoomView = waitingClockFragment.getCallRoomFragment();
                // A missing call room fragment skips only the state change; the logging and
                // back-stack pop below still happen.
                if (callRoomView != null) {
                    ((CallRoomFragment) callRoomView).onStateAction(2, false);
                }
                AppUtils.logClickEvent(R.string.CUA1610_キャストルーム_待機中, R.string.LUA1610_キャストルーム_待機中_開始);
                AppUtils.logScreenView(waitingClockFragment.getLifecycleActivity(), R.string.UA1620);
                waitingClockFragment.getParentFragmentManager().popBackStack();
                break;
            case 1:
                CallRoomView callRoomView2 = waitingClockFragment.getCallRoomFragment();
                // Action 1 neither logs nor leaves the screen, and it does nothing when no
                // fragment is attached.
                if (callRoomView2 != null) {
                    ((CallRoomFragment) callRoomView2).onStateAction(5, false);
                    return;
                }
                return;
            default:
                // Unlike action 0, logging here runs before the state change, and a different
                // screen view is logged.
                AppUtils.logClickEvent(R.string.CUA1610_キャストルーム_待機中, R.string.LUA1610_キャストルーム_待機中_時計小);
                AppUtils.logScreenView(waitingClockFragment.getLifecycleActivity(), R.string.UA1615);
                CallRoomView callRoomView3 = waitingClockFragment.getCallRoomFragment();
                if (callRoomView3 != null) {
                    ((CallRoomFragment) callRoomView3).onStateAction(1, true);
                }
                waitingClockFragment.getParentFragmentManager().popBackStack();
                return;
        }
    }
}
