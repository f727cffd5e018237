/*
 * Observer for the friend event list. On success it flags each event that starts a new calendar
 * day as a time header and then gives the list to the adapter. On failure it picks the empty view
 * from the error's status code.
 */
package app.friend2;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.FriendEventActivity;
import com.caltarel.remind.bean.friend.FriendEvent;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.DateUtils;

import java.util.List;
import java.util.Objects;

public final class FriendEventObserver extends BaseObserver {
    public final FriendEventActivity activity;

    public FriendEventObserver(FriendEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object t) {
        List<FriendEvent> data = (List<FriendEvent>) t;
        // Only neighbouring items are compared by their yyyy-MM-dd day, so headers mark day
        // changes in list order. For example, days A, A, B put headers on items 0 and 2.
        for (int i = 0; i < data.size(); i++) {
            if (i > 0) {
                String date = DateUtils.format(data.get(i - 1).getCreateTime(), "yyyy-MM-dd");
                String currentDate = DateUtils.format(data.get(i).getCreateTime(), "yyyy-MM-dd");
                if (!date.equals(currentDate)) {
                    data.get(i).setTimeHead(true);
                }
            } else {
                // The first item always gets a header because it has nothing before it to compare
                // with.
                data.get(i).setTimeHead(true);
            }
        }
        activity.adapter.setList(data);
        activity.adapter.setEmptyView(activity.emptyView);
    }

    @Override
    public final void onError(ApiException e) {
        // Status code 399 shows the generic empty-data layout, and every other error reuses the
        // activity's own empty view.
        if (Objects.equals(e.getStatusCode(), "399")) {
            activity.adapter.setEmptyView(R.layout.empty_data);
        } else {
            activity.adapter.setEmptyView(activity.emptyView);
        }
    }
}
