/*
 * Opens the event description screen from the info activity, passing the activity's eventInfo
 * under the "info" extra.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventDescriptionActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;

public final class InfoDescriptionClickListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, EventDescriptionActivity.class);
        // eventInfo is read at click time, so the description screen gets the activity's current
        // value rather than the one it held when the listener was created.
        intent.putExtra("info", this.activity.eventInfo);
        this.activity.startActivity(intent);
    }

    public InfoDescriptionClickListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
