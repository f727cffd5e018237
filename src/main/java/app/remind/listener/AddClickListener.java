package app.remind.listener;

import android.view.View;

import com.caltarel.remind.activity.remind.TimeLogActivity;
import com.caltarel.remind.view.dialog.date.PopupDateSelect;
import com.lxj.xpopup.core.PopupInfo;

/**
 * The time log's date button: picks a date range under the button; the log then lists that
 * range (0, 0 clears it).
 */
public final class AddClickListener implements View.OnClickListener {
    public final TimeLogActivity activity;

    public AddClickListener(TimeLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.datePopup = new PopupDateSelect(activity, true, (start, end) -> {
            activity.startTime = start;
            activity.endTime = end;
            activity.refresh();
        });
        PopupInfo options = new PopupInfo();
        options.atView = view;
        activity.datePopup.popupInfo = options;
        activity.datePopup.show();
    }
}
