/*
 * Receives a label's details from the server and turns them into the sectioned member list of the
 * label detail screen. It rebuilds the activity's shared selectedFriends list from scratch:
 * members are mapped to FriendInfo, sorted, and interleaved with letter header items, and the
 * result goes to the member adapter. It also sets the member count in the title bar and shows the
 * action layout only when the count is above zero. On error, only the empty view is switched.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.bean.ComparatorFriendInfo;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.bean.friend.FriendItem;

public final class LabelMembersObserver extends BaseObserver<LabelInfo> {

    public final LabelDetailActivity activity;

    public LabelMembersObserver(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException e) {
        // Status code "399" gets a dedicated load-error layout; every other error falls back to
        // the activity's usual empty view. The list itself is left unchanged.
        if (Objects.equals(e.getStatusCode(), "399")) {
            activity.memberAdapter.setEmptyView(R.layout.view_contacts_load_error);
        } else {
            activity.memberAdapter.setEmptyView(activity.emptyView);
        }
    }

    @Override
    public void onNext(LabelInfo labelInfo) {
        // The normal empty view is restored first, so a previous error layout doesn't linger after
        // a successful load.
        activity.memberAdapter.setEmptyView(activity.emptyView);
        // Visibility and the "(n)" title text use the server's count, while the rows come from
        // userInfoList.
        activity.viewBinding.actionLayout.setVisibility(labelInfo.getCount() == 0 ? View.GONE : View.VISIBLE);
        ((ProfileBinding) activity.viewBinding.titleBar).descText.setText(("(" + labelInfo.getCount() + ")"));
        String firstLetter;
        // The shared list is cleared before any check, so a count of 0 ends with an empty list
        // passed to the adapter.
        activity.selectedFriends.clear();
        if (labelInfo.getCount() > 0) {
            List<FriendInfo> friendInfos = new ArrayList<>();
            List<LabelInfo.UserInfoListDTO> userInfoList = labelInfo.getUserInfoList();
            Iterator<LabelInfo.UserInfoListDTO> iterator = userInfoList.iterator();
            while (iterator.hasNext()) {
                LabelInfo.UserInfoListDTO userInfoListDTO = iterator.next();
                FriendInfo friendInfo = new FriendInfo();
                friendInfo.setFriendId(userInfoListDTO.getUserId());
                friendInfo.setRemarks(userInfoListDTO.getRemarks());
                friendInfo.setNickName(userInfoListDTO.getNickName());
                friendInfo.setHeadPic(userInfoListDTO.getHeadPic());
                friendInfos.add(friendInfo);
            }
            
            // The order comes from ComparatorFriendInfo, and header placement below depends on it.
            friendInfos.sort(new ComparatorFriendInfo());
            
            // Insert a letter header before the first friend of each initial
            for (int i = 0; i < friendInfos.size(); i++) {
                FriendInfo extracted = friendInfos.get(i);
                // The first friend always gets a header. Later friends get one only if no entry of
                // itemType 1 with the same initial already exists anywhere in the list, not just
                // the previous row.
                if (i != 0) {
                    // The initial comes from the nickname, not the remark.
                    firstLetter = app.util.PinyinHelper.INSTANCE.getInitial(extracted.getNickName());
                    boolean contain = false;
                    Iterator<FriendItem> iterator2 = activity.selectedFriends.iterator();
                    // Linear scan of the list built so far, ending on the first matching header or
                    // the end of the list.
                    while (true) {
                        if (iterator2.hasNext()) {
                            FriendItem item = iterator2.next();
                            if (item.itemType == 1) {
                                if (item.title.equals(firstLetter)) {
                                    contain = true;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    if (!contain) {
                        // Example: if the letter items carry itemType 1, sorted initials A, A, B
                        // give header A, friend, friend, header B, friend.
                        activity.selectedFriends.add(new FriendItem(firstLetter));
                    }
                } else {
                    firstLetter = app.util.PinyinHelper.INSTANCE.getInitial(extracted.getNickName());
                    activity.selectedFriends.add(new FriendItem(firstLetter));
                }
                activity.selectedFriends.add(new FriendItem(extracted));
            }

        }
        // The activity's own list object is handed to the adapter, after all headers and friends
        // have been added.
        activity.memberAdapter.setList(activity.selectedFriends);
    }
}
