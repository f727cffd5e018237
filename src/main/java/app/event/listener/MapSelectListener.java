/*
 * Starts the map selection screen from the event creation activity when the bound view is clicked.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.activity.map.MapSelectActivity;

public final class MapSelectListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, MapSelectActivity.class);
        // No extras are passed, and startActivity is used rather than a for-result launch, so this
        // call delivers no result to onActivityResult.
        this.activity.startActivity(intent);
    }

    public MapSelectListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
