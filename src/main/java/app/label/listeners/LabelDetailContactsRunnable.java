/*
 * Runnable form of the add action: when run, it starts the contact picker from the label detail
 * activity without extras. It behaves like the add click handler, minus the click wrapper.
 */
package app.label.listeners;

import android.content.Intent;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.label.LabelDetailActivity;

import app.common.AppContext;

public final class LabelDetailContactsRunnable implements Runnable {

    public final LabelDetailActivity activity;

    public LabelDetailContactsRunnable(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The context comes from AppContext, while the launch goes through the held activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), SelectContactActivity.class);
        activity.startActivity(intent);
    }

}
