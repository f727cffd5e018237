/*
 * On click, starts AddRemindActivity with the reminder's calendar id under EditRemindID and the
 * reminder itself under OldRemindData, then finishes the detail screen.
 */
package app.remind.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * Opens the reminder form on this reminder for editing and closes the detail.
 */
public final class EditClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public EditClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddRemindActivity.class);
        intent.putExtra("EditRemindID", activity.remind.getCalendarID());
        // putExtra only accepts the reminder object if its class is Parcelable or Serializable, so
        // that must stay true for this line to compile.
        intent.putExtra("OldRemindData", activity.remind);
        activity.startActivity(intent);
        activity.finish();
    }
}
