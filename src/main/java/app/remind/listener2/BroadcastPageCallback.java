package app.remind.listener2;

import com.caltarel.remind.activity.BroadcastListActivity;

import app.refresh.LoadMoreCallback;

/**
 * Loads the next broadcast page.
 */
public final class BroadcastPageCallback implements LoadMoreCallback {
    public final BroadcastListActivity activity;

    public BroadcastPageCallback(BroadcastListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // The page is incremented before loadList, which then asks for the new page.
        this.activity.page++;
        this.activity.loadList();
    }
}
