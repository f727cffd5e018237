/*
 * Receives friend search results for the add-friend screen. The failed layout becomes the empty
 * view in both outcomes. An empty result therefore shows the failed layout, which replaces the
 * loading view set by SearchButtonClick.
 */
package app.friend2;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

public final class SearchFriendObserver extends BaseObserver<List> {
    public final SearchAddFriendActivity activity;

    public SearchFriendObserver(SearchAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        activity.contactAdapter.setEmptyView(R.layout.layout_loading_failed);
    }

    @Override
    public void onNext(List searchFriendList) {
        // Results are set first, so the empty view shows only when the list is empty.
        activity.contactAdapter.setList(searchFriendList);
        activity.contactAdapter.setEmptyView(R.layout.layout_loading_failed);
    }
}
