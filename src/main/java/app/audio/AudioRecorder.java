package app.audio;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Singleton that wraps the android.media.MediaRecorder lifecycle for voice-note recording.
 *
 * States: 1 — ready to record, 2 — recording, 3 — stopped.
 */
public final class AudioRecorder {

    /**
     * Volatile so the double-checked lock never hands out a partly built instance.
     */
    public static volatile AudioRecorder instance;

    public MediaRecorder recorder;
    public String outputPath;
    // Starts as 3; start() only records when the state is 1.
    public int state = 3;

    /** Returns the process-wide singleton, creating it lazily under a double-checked lock. */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * Begins recording to {@code outputPath}. No-op unless state==1.
     *
     * Uses MIC source + MPEG_4 container + AAC codec.
     */
    public final void start() {
        // Nothing here sets state to 1. Callers must set it and outputPath before calling.
        if (this.state == 1) {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputPath);
            try {
                recorder.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                recorder.release();
                recorder = null;
                // The caller's catch undoes its own recording state.
                throw new IllegalStateException(e);
            }
            recorder.start();
            // Only reached if recorder.start() did not throw.
            state = 2;
        }
    }

    /**
     * Stops recording and releases the MediaRecorder. A RuntimeException from
     * MediaRecorder.stop() is only printed. Transitions 2→3.
     */
    public final void stop() {
        // Calling this again after a stop does nothing.
        if (this.state == 2 && recorder != null) {
            try {
                // MediaRecorder.stop() throws a RuntimeException when almost nothing was recorded,
                // such as a stop right after start.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            // State returns to 3 and outputPath is cleared even when stop threw, so read the path
            // before calling.
            recorder = null;
            state = 3;
            outputPath = null;
        }
    }
}
