/*
 * Handles clicks on the incoming-call screen. Action 0 silences the ringtone, stops the countdown
 * and opens the main screen. Any other action silences and stops them, clears
 * MainApplication.lastString and closes the activity. Clicks arrive through
 * DebouncedClickListener2's onDebouncedClick.
 */
package app.call.listeners;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;

import app.content.DebouncedClickListener2;

import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.content.call.IncomingCallActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingCallClickListener extends DebouncedClickListener2 {
    public final int action;
    public final IncomingCallActivity activity;

    public IncomingCallClickListener(IncomingCallActivity incomingCallActivity, int action) {
        this.action = action;
        this.activity = incomingCallActivity;
    }

    @Override // app.content.DebouncedClickListener2
    public final void onDebouncedClick(View view) {
        int action = this.action;
        IncomingCallActivity incomingCallActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                // The player and the timer may be null, so each is stopped only if present.
                MediaPlayer mediaPlayer = incomingCallActivity.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                CountDownTimer countDownTimer = incomingCallActivity.getCountDownTimer();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Cancelling the countdown first means its onFinish will not run after the main
                // screen has opened.
                incomingCallActivity.openMainScreen();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                CountDownTimer runningTimer = incomingCallActivity.getCountDownTimer();
                if (runningTimer != null) {
                    runningTimer.cancel();
                }
                // Cleared before finish, just as IncomingCallTimer mode 0 does when the countdown
                // runs out.
                MainApplication.lastString = null;
                MediaPlayer ringtonePlayer = incomingCallActivity.getMediaPlayer();
                if (ringtonePlayer != null) {
                    ringtonePlayer.stop();
                }
                incomingCallActivity.finish();
                return;
        }
    }
}
