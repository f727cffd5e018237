/*
 * Routes child-view clicks in the search result list: only a click on one particular view id
 * starts a search for the friend id of the tapped row.
 */
package app.location;

import android.view.View;

import com.caltarel.remind.bean.friend.FriendItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.R;

public final class ChildClickListener implements OnItemChildClickListener {
    public final LocationSearchFriendActivity activity;

    public ChildClickListener(LocationSearchFriendActivity locationSearchFriendActivity) {
        this.activity = locationSearchFriendActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        if (view.getId() == 2131296698) {
            // The index i must be a valid position in resultAdapter's data, and each item there is
            // cast to FriendItem, so the adapter must hold only that type.
            this.activity.dispatchSearch(((FriendItem) activity.resultAdapter.getData().get(i)).friend.getFriendId());
        }
    }
}
