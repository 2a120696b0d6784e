/*
 * Starts playback once the MediaPlayer reports it is prepared, for example after prepareAsync.
 */
package app.call.listeners;

import android.media.MediaPlayer;

public final class RingtonePlayerListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
