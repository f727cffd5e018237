/*
 * Loads the next page when the broadcast list is pulled up for more. It works with
 * BroadcastRefreshCallback through the activity's shared `page` counter.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.BroadcastListActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class BroadcastPageCallback implements OnLoadMoreListener {
    public final BroadcastListActivity activity;

    public BroadcastPageCallback(BroadcastListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before loadList runs, so the request asks for the following page,
        // for example page 2 right after a refresh.
        this.activity.page++;
        this.activity.loadList();
    }
}
