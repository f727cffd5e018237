/*
 * Builds a plain-text line from the reminder's title and start date and hands it to the system
 * chooser as an ACTION_SEND intent.
 */
package app.remind.listener;

import android.content.Intent;
import android.view.View;

import app.util.DateUtils;

import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * Shares the reminder's title and start time as text through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public ShareClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The shared text is the title, a single space, then the start date formatted by DateUtils
        // with the pattern given here.
        String text = activity.remind.getTitle() + " " + DateUtils.format(activity.remind.getStartDate(), "yyyy-MM-dd HH:mm");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the sheet with the system's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
