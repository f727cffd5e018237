/*
 * Sends the tapped friend search result to other listeners and closes the search screen. An event
 * carrying the friend's id is dispatched through EventBusHelper, which leaves the reaction to
 * whoever subscribes.
 */
package app.remind.listener2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.SearchFriendActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.event.EventBusHelper;

public final class SearchResultClickListener implements OnItemClickListener {
    public final SearchFriendActivity activity;

    public SearchResultClickListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The event code is 93, and the payload is the id of the friend at the tapped adapter
        // position.
        new EventBusHelper().dispatch(new EventData(93, ((FriendInfo) this.activity.adapter.getData().get(position)).getFriendId()));
        // The screen finishes right after dispatching, so it does not wait for any subscriber.
        this.activity.finish();
    }
}
