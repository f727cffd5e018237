/*
 * Timer task that advances the remark popup's recording clock by one second per run, shows it and
 * stops recording at the popup's limit.
 */
package app.popup.listeners;

import android.widget.TextView;

import app.ui.binding.FragmentSearchBinding;
import com.caltarel.remind.popup.LocationRemindRemarkPopupView;

import java.util.TimerTask;

public final class RemarkCountdownTask extends TimerTask {
    public final LocationRemindRemarkPopupView view;

    public RemarkCountdownTask(LocationRemindRemarkPopupView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // run() executes on the Timer thread, so the view work is posted to the popup's handler.
        this.view.handler.post(new Runnable() {
            @Override
            public final void run() {
                LocationRemindRemarkPopupView view = RemarkCountdownTask.this.view;
                // Each run counts as 1000 ms; 9000 shows "0:09" and 10000 shows "0:10".
                view.elapsedMillis += 1000;
                // Shown as "0:ss", seconds padded to two digits
                ((TextView) ((FragmentSearchBinding) view.binding.eighthView).seventhView).setText(new StringBuilder().append("0:").append(RemarkCountdownTask.this.view.elapsedMillis < 10000 ? new StringBuilder().append("0").append(RemarkCountdownTask.this.view.elapsedMillis / 1000).toString() : Long.valueOf(RemarkCountdownTask.this.view.elapsedMillis / 1000)).toString());
                LocationRemindRemarkPopupView view2 = RemarkCountdownTask.this.view;
                // Checked after the text update, so the last second is shown before
                // stopRecording(); with a 60000 ms limit the stop comes on the 60th run.
                if (view2.elapsedMillis >= view2.maxDurationMillis) {
                    view2.stopRecording();
                }
            }
        });
    }
}
