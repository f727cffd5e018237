/*
 * Turns each page of chat messages from the server into FriendListItem rows of
 * BroadcastListActivity. Each row is paired with the matching friend from
 * RemindUtils.instance.friends, and the whole list is then handed to the adapter. Both success and
 * error close the refresh and load-more indicators.
 */
package app.remind.listener2;

import app.common.RemindUtils;
import com.caltarel.remind.activity.BroadcastListActivity;
import com.caltarel.remind.bean.chat.ChatMsgResult;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import remind.data.FriendListItem;

/**
 * One page of /chat/list: each message becomes a row of the broadcast list (the sender's chat),
 * shown with the sender's friend info. Page 1 replaces the list, later pages add to it.
 */
public final class BroadcastListObserver extends BaseObserver {

    private final BroadcastListActivity activity;

    public BroadcastListObserver(BroadcastListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object obj) {
        if (activity.page == 1) {
            activity.items.clear();
        }
        for (ChatMsgResult result : (List<ChatMsgResult>) obj) {
            FriendListItem item = new FriendListItem();
            item.friendId = result.getUserId();
            item.chatId = String.valueOf(result.getChatId());
            item.msg = result.getMsg();
            item.type = String.valueOf(result.getType());
            // A missing create time is stored as 0. An isRead of 0 counts as one unread message,
            // while null or any other value counts none.
            item.lastTime = result.getCreateTime() == null ? 0 : result.getCreateTime();
            item.count = result.getIsRead() != null && result.getIsRead() == 0 ? 1 : 0;
            // Scans every friend for each message; the last friend with an equal id wins, and with
            // no match friendInfo stays null.
            for (FriendInfo friend : (List<FriendInfo>) RemindUtils.instance.friends) {
                if (friend.getFriendId().equals(item.friendId)) {
                    item.friendInfo = friend;
                }
            }
            activity.items.add(item);
        }
        activity.adapter.setList(activity.items);
        finish();
    }

    @Override
    public void onError(ApiException e) {
        finish();
    }

    /**
     * Both indicators are closed because the observer holds no record of whether a pull-to-refresh
     * or a load-more started the request.
     */
    private void finish() {
        SmartRefreshLayout refresh = (SmartRefreshLayout) activity.binding.refreshLayout;
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }
}
