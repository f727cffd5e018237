/*
 * Lets a one-shot MediaPlayer free itself when its sound ends, releasing the player captured at
 * construction rather than the callback argument.
 */
package app.audio;

import android.media.MediaPlayer;

// Releases the given player when playback completes.
public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MediaPlayer player;

    public ReleaseOnCompletionListener(MediaPlayer mp) {
        this.player = mp;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        player.release();
    }
}
