package friend.adapter;

import android.widget.ImageView;

import app.common.RemindUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.location.BlackHoleData;

import remind.data.FriendListItem;

/**
 * One adapter for two lists: type 0 is the chat/broadcast list (FriendListItem rows), type 1 the
 * black-hole (safe zone) list of the popup (BlackHoleData rows).
 */
public final class BlackHoleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final int type;

    public BlackHoleAdapter(int layoutId, int type) {
        super(layoutId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (type == 1) {
            BlackHoleData hole = (BlackHoleData) item;
            helper.setText(R.id.nameText, hole.getName());
            helper.setText(R.id.addressText, hole.getAddress());
            return;
        }
        FriendListItem chat = (FriendListItem) item;
        if (chat.friendInfo != null) {
            RemindUtils.loadCachedImage(getContext(), chat.friendInfo.getHeadPic(), (ImageView) helper.getView(R.id.avatarImage));
            helper.setText(R.id.nameText, AppUtils.valueOrDefault(chat.friendInfo.getNickName(), chat.friendInfo.getRemarks()));
        }
        helper.setText(R.id.contentText, chat.msg);
        helper.setText(R.id.timeText, AppUtils.formatSmartTime(chat.lastTime));
        // The unread badge shows only while there are unread messages.
        helper.setText(R.id.badgeCount, String.valueOf(chat.count));
        helper.setGone(R.id.badgeCount, chat.count <= 0);
    }
}
