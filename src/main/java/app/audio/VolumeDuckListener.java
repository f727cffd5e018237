/*
 * Runs once a one-shot sound is prepared: starts it and sets the music stream to half the captured
 * volume, e.g. 9 becomes 4 by integer division.
 */
package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

// Starts playback and halves the music volume.
public final class VolumeDuckListener implements MediaPlayer.OnPreparedListener {

    public final int volume;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        AudioUtils.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume / 2, 0);
    }

    public VolumeDuckListener(int volume) {
        this.volume = volume;
    }
}
