/*
 * Turns a tap in the horizontal friend list into an EventData carrying code 44 and the tapped
 * friend's id, dispatched through a new EventBusHelper.
 */
package app.friend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.event.EventBusHelper;

public final class FriendItemClickListener implements OnItemClickListener
{
    public final MultiFriendAdapter adapter;

    public FriendItemClickListener(MultiFriendAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position)
    {
        // The friend is read from the owning adapter's horizontalAdapter, which is the adapter
        // this listener is registered on, so position indexes the same list.
        new EventBusHelper().dispatch(new EventData(44, ((FriendInfo)this.adapter.horizontalAdapter.getData().get(position)).getFriendId()));
    }

}
