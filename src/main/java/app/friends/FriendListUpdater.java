/*
 * UI-thread step that publishes what FriendSortTask built: the raw friend count goes to the
 * adapter's showTips, then the grouped item list replaces the adapter's data through setList.
 */
package app.friends;

import java.util.List;

public final class FriendListUpdater implements Runnable {
    public final FriendFragment fragment;
    public final List friends;
    public final List items;

    public FriendListUpdater(FriendFragment friendFragment, List list, List list2) {
        this.fragment = friendFragment;
        this.friends = list;
        this.items = list2;
    }

    @Override
    public final void run() {
        FriendFragment friendFragment = this.fragment;
        List list = this.friends;
        List list2 = this.items;
        friendFragment.adapter.showTips = list.size();
        friendFragment.adapter.setList(list2);
    }
}
