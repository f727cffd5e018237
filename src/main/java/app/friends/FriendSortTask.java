/*
 * Background job that turns a friend list into the adapter's sectioned items. It sorts a copy with
 * ComparatorFriendInfo and deep-copies it, then puts one starred-group item first. It then walks
 * the friends and adds a header item whenever the initial from the fragment's sortType changes,
 * and finally hands the result to the UI thread through FriendListUpdater.
 */
package app.friends;

import com.caltarel.remind.bean.friend.FriendItem;
import app.util.AppUtils;
import com.caltarel.remind.bean.ComparatorFriendInfo;
import com.caltarel.remind.bean.friend.FriendInfo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FriendSortTask implements Runnable {
    public final FriendFragment fragment;
    public final List friends;
    public final boolean skipStarred;

    public FriendSortTask(FriendFragment friendFragment, List list, boolean z) {
        this.fragment = friendFragment;
        this.friends = list;
        this.skipStarred = z;
    }

    @Override
    public final void run() {
        FriendFragment friendFragment = this.fragment;
        List list = this.friends;
        boolean z = this.skipStarred;
        int defaultSortType = FriendFragment.DEFAULT_SORT;
        Objects.requireNonNull(friendFragment);
        ArrayList sortedList = new ArrayList<>(list);
        sortedList.sort(new ComparatorFriendInfo());
        List deepCopyList = AppUtils.deepCopyList(sortedList);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // With skipStarred true no friend is collected, but the starred group item is still added,
        // empty.
        if (!z) {
            for (FriendInfo friendInfo : (List<FriendInfo>) deepCopyList) {
                if (friendInfo.getIsStar().intValue() == 1) {
                    arrayList.add(friendInfo);
                    arrayList2.add(friendInfo.getFriendId());
                }
            }
        }
        ArrayList arrayList3 = new ArrayList();
        // Index 0 is always the starred group, even when it holds no friends.
        arrayList3.add(0, new FriendItem(arrayList));
        String str = "";
        for (FriendInfo friendInfo2 : (List<FriendInfo>) deepCopyList) {
            String initial = friendFragment.sortType.getInitial(friendInfo2.getNickName());
            // A header is added whenever a friend's initial differs from the previous one.
            // Initials A, A, B give header A, two friends, header B, one friend; an initial that
            // reappears later gets a second header.
            if (!initial.equals(str)) {
                arrayList3.add(new FriendItem(initial));
                str = initial;
            }
            arrayList3.add(new FriendItem(friendInfo2));
        }
        Activity activity = friendFragment.getActivity();
        // If the fragment has detached from its activity meanwhile, the result is dropped.
        if (activity == null) {
            return;
        }
        // The original list is passed along so showTips receives its size.
        activity.runOnUiThread(new FriendListUpdater(friendFragment, list, arrayList3));
    }
}
