/*
 * Turns a tap on a row into a bus event carrying the id of the friend at that position in the
 * owning adapter's friendAdapter data.
 */
package friend.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

/**
 * Tap on a friend of the header strip: posts event 44 with that friend's id.
 */
public final class ItemClickListener implements OnItemClickListener {
    public final FriendSectionAdapter adapter;

    public ItemClickListener(FriendSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        // The position must be valid for friendAdapter's list or get throws; a new EventBusHelper
        // is made on each tap.
        new EventBusHelper().dispatch(new EventData(44, adapter.friendAdapter.getData().get(position).getFriendId()));
    }
}
