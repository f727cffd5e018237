/*
 * Opens the contact selection screen from the event creation activity when the bound view is
 * clicked.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.event.EventCreateActivity;

public final class ContactSelectListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    public ContactSelectListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        // No extras are attached, and startActivity is used rather than a for-result launch, so
        // this call returns nothing to onActivityResult.
        this.activity.startActivity(new Intent(this.activity, SelectContactActivity.class));
    }
}
