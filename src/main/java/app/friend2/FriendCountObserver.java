/*
 * Shows the size of the returned list as the friend's event count, followed by a unit character.
 * Errors are ignored, so the text keeps its previous value.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class FriendCountObserver extends BaseObserver {

    public final FriendDetailActivity activity;

    public FriendCountObserver(FriendDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        List list = (List) o;
        activity.binding.eventCountText.setText(list.size() + "条");
    }

    @Override
    public final void onError(ApiException exception) {
    }
}
