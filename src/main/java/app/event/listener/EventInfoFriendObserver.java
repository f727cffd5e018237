/*
 * Observer for a friend list request on the event info screen. On error it shows the message in a
 * toast. On success it collects the ids of the current group's members and filters the friend list
 * down to friends who are not already in the group.
 */
package app.event.listener;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

/**
 * 活动详情好友列表的观察者
 */
public final class EventInfoFriendObserver extends BaseObserver {

    public final EventInfoActivity activity;

    public EventInfoFriendObserver(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException error) {
        ToastUtils.showToast(error.getMessage());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object data) {
        // 获取好友列表，遍历去掉当前群组已经加入的成员
        List<FriendInfo> friendInfoList = (List<FriendInfo>) data;
        List<FriendInfo> memberList = new ArrayList<>();
        List<String> userIds = new ArrayList<>();
        for (int i = 0; i < activity.groupInfo.getUserInfoDtoList().size(); i++) {
            GroupInfo.UserInfoDtoListDTO userInfoDtoListDTO = activity.groupInfo.getUserInfoDtoList().get(i);
            userIds.add(userInfoDtoListDTO.getId());
        }
        // Friends are matched by friendId against the member ids. For example, members A and B
        // with friends A and C leave only C.
        for (int i = 0; i < friendInfoList.size(); i++) {
            if (!userIds.contains(friendInfoList.get(i).getFriendId())) {
                memberList.add(friendInfoList.get(i));
            }
        }
    }
}
