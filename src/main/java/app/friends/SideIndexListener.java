/*
 * Handles letters from the side index bar by scanning the adapter's items in order and scrolling
 * the RecyclerView so that the first matching entry sits flush with the top.
 */
package app.friends;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.view.SideIndexBar;

import com.caltarel.remind.bean.friend.FriendItem;

/**
 * 侧边字母栏触摸回调，根据选中的字母定位对应分组的第一条联系人数据
 */
public final class SideIndexListener implements SideIndexBar.OnLetterChangedListener {

    public final FriendFragment fragment;

    public SideIndexListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String str) {
        // Scans from the top and stops at the first hit, and a letter with no itemType 1 header of
        // that title leaves the position unchanged.
        for (int i = 0; i < fragment.adapter.getData().size(); i++) {
            FriendItem item = (FriendItem) fragment.adapter.getData().get(i);
            // The heart symbol jumps to position 0, but only once the loop has an item to visit,
            // so an empty list never scrolls.
            if (str.equals("♡")) {
                ((LinearLayoutManager) ((RecyclerView) fragment.binding.listView).getLayoutManager()).scrollToPositionWithOffset(0, 0);
                return;
            } else if (item.title != null && item.itemType == 1 && item.title.equals(str)) {
                ((LinearLayoutManager) ((RecyclerView) fragment.binding.listView).getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
