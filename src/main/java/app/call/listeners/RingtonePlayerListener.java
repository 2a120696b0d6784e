package app.call.listeners;

import android.media.MediaPlayer;

import jp.co.calsazo.brabebex.content.call.IncomingCallActivity;

/**
 * Starts the ringtone only once preparation ends, when MediaPlayer allows start().
 */
public final class RingtonePlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultFlags = IncomingCallActivity.DEFAULT_FLAGS;
        mediaPlayer.start();
    }
}
