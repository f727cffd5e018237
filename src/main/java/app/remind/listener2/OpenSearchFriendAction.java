/*
 * Click handler that opens SearchFriendActivity and passes the activity's friends as the Data
 * extra. The intent is built from the current activity and started from the held
 * SelectContactActivity. The search screen receives friends as they stand at click time.
 */
package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.SearchFriendActivity;
import com.caltarel.remind.activity.SelectContactActivity;

/**
 * 打开搜索好友页面
 */
public final class OpenSearchFriendAction extends GuardedClickListener {

    private final SelectContactActivity activity;

    public OpenSearchFriendAction(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent searchIntent = new Intent(AppContext.getCurrentActivity(), SearchFriendActivity.class);
        searchIntent.putExtra("Data", activity.friends);
        activity.startActivity(searchIntent);
    }
}
