/*
 * Holds the app-wide voice-note playback state in one eagerly created instance and returns the
 * attached popup to its idle look when playback is stopped or finishes. Both paths release the
 * MediaPlayer and set it to null, so the next playback has to build a new player.
 */
package app.audio;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.caltarel.remind.R;
import com.caltarel.remind.popup.LocationRemindRemarkPopupView;

import app.ui.binding.FragmentSearchBinding;

/**
 * Audio playback manager.
 */
public final class AudioPlayer implements MediaPlayer.OnCompletionListener {

    public static AudioPlayer instance = new AudioPlayer();
    public MediaPlayer player;
    public PlaybackView view;
    public boolean playing = false;
    public String path;

    public interface PlaybackView {
        // implemented by the popup that shows the playback state
    }

    public final void stop() {
        playing = false;
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            player = null;
        }
        PlaybackView playbackView = view;
        if (playbackView != null) {
            // An attached view must be a LocationRemindRemarkPopupView; any other PlaybackView
            // makes this cast throw.
            LocationRemindRemarkPopupView popup = (LocationRemindRemarkPopupView) playbackView;
            ((ImageView) ((FragmentSearchBinding) popup.binding.eighthView).fifthView).setImageResource(R.drawable.ic_popup_play);
            popup.micAnimation.stop();
            popup.prepareWaveAnimation();
            view = null;
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        playing = false;
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            player = null;
        }
        // Completion forgets the played path but, unlike stop(), leaves the popup attached as
        // view.
        path = null;
        PlaybackView playbackView = view;
        if (playbackView != null) {
            LocationRemindRemarkPopupView popup = (LocationRemindRemarkPopupView) playbackView;
            ((ImageView) ((FragmentSearchBinding) popup.binding.eighthView).fifthView).setImageResource(R.drawable.ic_popup_play);
            popup.micAnimation.stop();
            popup.prepareWaveAnimation();
        }
    }
}
