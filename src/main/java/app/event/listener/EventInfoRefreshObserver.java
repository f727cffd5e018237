/*
 * Observer that hides the event info loading indicator when a request ends. On success it then
 * calls loadTeamMembers to reload the members, while an error ends without any message.
 */
package app.event.listener;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class EventInfoRefreshObserver extends BaseObserver<Object> {

    public final EventInfoActivity activity;

    public EventInfoRefreshObserver(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException error) {
        activity.hideLoading();
    }

    @Override
    public void onNext(Object data) {
        activity.hideLoading();
        activity.loadTeamMembers();
    }
}
