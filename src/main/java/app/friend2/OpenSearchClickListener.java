/*
 * Opens the friend search screen from the friend reminder screen when the bound view is clicked.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.friend.FriendRemindActivity;
import com.caltarel.remind.activity.friend.FriendSearchActivity;

public final class OpenSearchClickListener implements View.OnClickListener {
    public final FriendRemindActivity activity;

    public OpenSearchClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FriendSearchActivity.class));
    }
}
