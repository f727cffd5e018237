package app.audio;

import android.media.MediaPlayer;

// Starts playback once the player is prepared.
public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Starts whichever player reports prepared, so one instance can serve any player.
        mp.start();
    }
}
