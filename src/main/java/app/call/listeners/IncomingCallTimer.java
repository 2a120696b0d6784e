/*
 * Runs a ten-second countdown whose only work is done in onFinish, which acts on a target chosen
 * by mode. Mode 0 finishes an IncomingCallActivity, and mode 1 hides a CallRoomFragment's member
 * widget and clears its user list. Any other mode removes a BattleResultFragment's match listener
 * and shows the result. onTick is empty, so the tick interval has no visible effect.
 */
package app.call.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.google.firebase.firestore.ListenerRegistration;

import app.battle.BattleResultFragment;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.content.call.IncomingCallActivity;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

public final class IncomingCallTimer extends CountDownTimer {
    public final int mode;
    /**
     * Must be of the class that mode expects, or onFinish throws ClassCastException.
     */
    public final Object target;

    public IncomingCallTimer(CallRoomFragment callRoomFragment) {
        super(10000L, 500L);
        this.mode = 1;
        this.target = callRoomFragment;
    }

    public IncomingCallTimer(Object target, int mode) {
        super(10000L, 1000L);
        this.mode = mode;
        this.target = target;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                MainApplication.lastString = null;
                ((IncomingCallActivity) target).finish();
                return;
            case 1:
                CallRoomFragment callRoomFragment = (CallRoomFragment) target;
                View view = callRoomFragment.memberWidget;
                if (view != null) {
                    // 8 is View.GONE.
                    view.setVisibility(8);
                }
                callRoomFragment.userList.clear();
                return;
            default:
                BattleResultFragment battleResultFragment = (BattleResultFragment) target;
                ListenerRegistration listenerRegistration = battleResultFragment.matchListener;
                if (listenerRegistration != null) {
                    // The match listener is removed before the result is shown, so no further
                    // Firestore updates reach it.
                    listenerRegistration.remove();
                }
                battleResultFragment.showResult();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
