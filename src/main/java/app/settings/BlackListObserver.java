/*
 * Receives the blacklist from the server and puts it into the blacklist adapter, hiding the
 * loading indicator on either outcome.
 */
package app.settings;

import com.caltarel.remind.activity.mine.BlackListActivity;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class BlackListObserver extends BaseObserver<List<FriendInfo>> {
    public final BlackListActivity activity;

    public BlackListObserver(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        // Failures are only printed to the log. No toast appears, and the list keeps its previous
        // contents.
        e.printStackTrace();
    }

    @Override
    public final void onNext(List<FriendInfo> blackList) {
        activity.hideLoading();
        // setList replaces the adapter's data with the received list.
        activity.blackListAdapter.setList(blackList);
    }
}
