/*
 * Undoes VolumeDuckListener when the sound ends: frees the player and sets the music stream back
 * to the volume read before lowering it. AudioUtils.audioManager must already be set.
 */
package app.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

// Releases the player and restores the saved music volume.
public final class VolumeRestoreListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;
    public final int volume;

    @Override
    public final void onCompletion(MediaPlayer mp) {
        player.release();
        AudioUtils.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public VolumeRestoreListener(MediaPlayer mp, int volume) {
        this.player = mp;
        this.volume = volume;
    }
}
