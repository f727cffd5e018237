/*
 * Writes a given elapsed time into the share screen's countdown text when run.
 */
package app.location;

import android.widget.TextView;

import com.caltarel.remind.activity.location.LocationShareActivity;

import java.util.Locale;

public final class CountdownRunnable implements Runnable {
    public final LocationShareActivity activity;
    public final long elapsedMillis;

    public CountdownRunnable(LocationShareActivity locationShareActivity, long j) {
        this.activity = locationShareActivity;
        this.elapsedMillis = j;
    }

    @Override
    public final void run() {
        // Seconds are dropped by integer division: 3,725,000 ms gives 62 minutes, shown as 01 :
        // 02.
        long totalMinutes = this.elapsedMillis / 1000L / 60L;
        // Shown as hours : minutes.
        ((TextView)activity.binding.countdownText).setText(String.format(Locale.getDefault(), "%02d : %02d", totalMinutes / 60L, totalMinutes % 60L));
    }
}
