/*
 * Observer for a list request whose items are stored through RemindUtils.instance.setLabels; an
 * error only prints its stack trace, so the stored labels stay as they were.
 */
package app.friends;

import app.common.RemindUtils;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class FriendListObserver extends BaseObserver {
    @Override
    public final void onError(ApiException apiException) {
        apiException.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        RemindUtils.instance.setLabels(list);
    }
}
