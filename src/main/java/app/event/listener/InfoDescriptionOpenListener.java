/*
 * Starts the description screen for the event shown in the info activity when the bound view is
 * clicked.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventDescriptionActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;

public final class InfoDescriptionOpenListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, EventDescriptionActivity.class);
        // The extra key "info" is what the description screen has to read. eventInfo is taken from
        // the activity when the click happens.
        intent.putExtra("info", this.activity.eventInfo);
        this.activity.startActivity(intent);
    }

    public InfoDescriptionOpenListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
