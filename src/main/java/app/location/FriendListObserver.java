/*
 * Fills the search screen's friend adapter with the list returned by a request. On error it only
 * shows the message and leaves the adapter unchanged, with no loading indicator touched in either
 * case.
 */
package app.location;

import app.util.ToastUtils;

import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class FriendListObserver extends BaseObserver<List> {
    public final LocationSearchFriendActivity activity;

    public FriendListObserver(LocationSearchFriendActivity locationSearchFriendActivity) {
        this.activity = locationSearchFriendActivity;
    }

    @Override
    public final void onNext(List list) {
        // setList replaces the adapter's data with the whole list rather than appending to it.
        this.activity.friendAdapter.setList(list);
    }

    @Override
    public final void onError(ApiException apiException) {
        ToastUtils.showToast(apiException.getMessage());
    }
}
