/*
 * Static helpers for three kinds of playback. play() reuses one shared MediaPlayer for files and
 * passes errors to the caller's listener. playResource() and playQuietly() create a new player on
 * each call for a bundled raw resource, and that player releases itself on completion.
 * playQuietly() also lowers the music stream and restores it afterwards. audioManager is fetched
 * once from the first context and cached for those listeners.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Audio utilities.
 */
public final class AudioUtils {

    public static MediaPlayer player;
    public static boolean playing;
    public static AudioManager audioManager;

    /** Plays an audio file at the given path on the music stream. */
    public static void play(String path, MediaPlayer.OnCompletionListener onCompletionListener, MediaPlayer.OnErrorListener errorListener) {
        // The first call creates the shared player; later calls reset it, which drops any sound
        // still playing, so only one file plays at a time.
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(onCompletionListener);
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mp, int what, int extra) {
                    // Resetting returns the shared player to idle so the next play() can set a new
                    // data source.
                    player.reset();
                    if (errorListener != null) {
                        errorListener.onError(mp, what, extra);
                    }
                    // Returning false makes MediaPlayer also invoke the completion listener after
                    // an error.
                    return false;
                }
            });
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A setup or prepare failure is reported through the same listener as
            // MEDIA_ERROR_UNKNOWN with extra 0, passing the shared player.
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /** Plays an audio resource by resource ID. */
    public static void playResource(Context context, int resId) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new ReleaseOnCompletionListener(mp));
        mp.setOnPreparedListener(new StartOnPreparedListener());
        try {
            // The resource is addressed by an android.resource URI built from the package name and
            // the numeric id; any failure is swallowed silently.
            mp.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId));
            mp.prepare();
            mp.start();
        } catch (Exception e) {
        }
    }

    /** Plays R.raw.group_alert on the ring stream while the music volume is halved. */
    public static void playQuietly(Context context) {
        // This must be set before the listeners run, because both read AudioUtils.audioManager.
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }

        // Read before playback so the restore listener can put it back, e.g. 10 is lowered to 5
        // and later restored to 10.
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        MediaPlayer mp = new MediaPlayer();
        mp.setOnCompletionListener(new VolumeRestoreListener(mp, currentVolume));
        mp.setOnPreparedListener(new VolumeDuckListener(currentVolume));

        try {
            // The alert plays on the ring stream, so halving the music stream lowers other audio
            // but not this sound.
            mp.setAudioStreamType(AudioManager.STREAM_RING);
            mp.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + com.caltarel.remind.R.raw.group_alert));
            mp.prepare();
            mp.start();
        } catch (Exception e) {
        }
    }
}
