/*
 * Opens the contact picker and passes it the current label members, so the picker can mark them
 * and not let them be selected again.
 */
package app.label.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.label.LabelDetailActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class LabelDetailFilterListener extends GuardedClickListener {
    public final LabelDetailActivity activity;

    public LabelDetailFilterListener(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), SelectContactActivity.class);
        // collectFriendIds supplies the member ids; together with filterUserCanSelect set to
        // false, they are the only data the picker receives.
        intent.putExtra("filterUserIds", activity.collectFriendIds());
        intent.putExtra("filterUserCanSelect", false);
        activity.startActivity(intent);
    }
}
