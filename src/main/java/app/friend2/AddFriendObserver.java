/*
 * Observer for the add-friend screen's list request. A result replaces the adapter's items with
 * the returned list, and an error only shows its message as a toast.
 */
package app.friend2;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

import java.util.List;

public final class AddFriendObserver extends BaseObserver {
    public final AddFriendActivity activity;

    public AddFriendObserver(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object t) {
        List audits = (List) t;
        activity.adapter.setList(audits);
        // The empty view is set after the list, so an empty result shows the empty-data layout
        // instead of a blank list.
        activity.adapter.setEmptyView(R.layout.empty_data2);
    }

    @Override
    public final void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
