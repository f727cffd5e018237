/*
 * Reloads the broadcast list from the beginning when it is pulled down. The activity's shared
 * `page` counter is reset so that later load-more calls count up from the first page again.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.BroadcastListActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class BroadcastRefreshCallback implements OnRefreshListener {
    public final BroadcastListActivity activity;

    public BroadcastRefreshCallback(BroadcastListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Reset before loadList, so the reload starts at page 1 whatever page load-more had
        // reached.
        this.activity.page = 1;
        this.activity.loadList();
    }
}
