/*
 * Appends each returned list to activity.friendReminds, which FriendSearchTextWatcher filters on
 * every keystroke. Nothing here clears the list first, and errors only show the server message.
 */
package app.friend2;

import app.util.ToastUtils;

import com.caltarel.remind.activity.friend.FriendSearchActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class FriendSearchObserver extends BaseObserver {

    public final FriendSearchActivity activity;

    public FriendSearchObserver(FriendSearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        List list = (List) o;
        activity.friendReminds.addAll(list);
    }

    @Override
    public final void onError(ApiException exception) {
        ToastUtils.showToast(exception.getMessage());
    }
}
