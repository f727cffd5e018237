/*
 * Advances the share screen's recording clock by one second on each run, shows it, and stops
 * recording once the maximum duration is reached. The work is posted to the UI thread because a
 * Timer runs its tasks on its own thread.
 */
package app.location;

import android.widget.TextView;

import com.caltarel.remind.activity.location.LocationShareActivity;

import java.util.TimerTask;

public final class RecordTimerTask extends TimerTask {

    public final LocationShareActivity activity;

    public RecordTimerTask(LocationShareActivity locationShareActivity) {
        this.activity = locationShareActivity;
    }

    @Override
    public final void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LocationShareActivity locationShareActivity = RecordTimerTask.this.activity;
                // startTime is in milliseconds and grows by 1000 per tick, counting ticks rather
                // than measuring real elapsed time.
                locationShareActivity.startTime = 1000 + locationShareActivity.startTime;
                TextView textView = RecordTimerTask.this.activity.speakingNameText;
                StringBuilder sb = new StringBuilder("0 ： ");
                // Whole seconds below ten get a leading zero: 5000 shows 0 ： 05, and 12000 shows 0
                // ： 12.
                sb.append(RecordTimerTask.this.activity.startTime < 10000 ? "0" + (RecordTimerTask.this.activity.startTime / 1000) : Long.valueOf(RecordTimerTask.this.activity.startTime / 1000));
                textView.setText(sb.toString());
                // The check comes after the text update, so the final second is shown before
                // pauseRecording runs.
                if (RecordTimerTask.this.activity.startTime >= RecordTimerTask.this.activity.maxDuration) {
                    RecordTimerTask.this.activity.pauseRecording();
                }
            }
        });
    }

}
