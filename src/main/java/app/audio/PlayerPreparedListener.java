package app.audio;

import android.media.MediaPlayer;

/**
 * Starts the shared AudioPlayer's player once it is prepared.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Captures the instance at construction. A later replacement of AudioPlayer.instance is not
     * seen.
     */
    public final AudioPlayer audioPlayer = AudioPlayer.instance;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Starts the AudioPlayer's player, not the mp argument.
        this.audioPlayer.player.start();
    }
}
