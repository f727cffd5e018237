/*
 * Runnable that pushes the adapter's current items and selectedIds into the bottom selection view;
 * it is the same refresh that follows each item click.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.SelectContactActivity;

/**
 * 刷新好友列表
 */
public final class RefreshFriendListTask implements Runnable {

    private final SelectContactActivity activity;

    public RefreshFriendListTask(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.bottomSelectView.setSelectedData(activity.adapter.getData(), activity.adapter.selectedIds);
    }
}
