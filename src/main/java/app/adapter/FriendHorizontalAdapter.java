package app.adapter;

import android.widget.ImageView;

import app.common.RemindUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.List;

/**
 * Horizontal strip of friends (avatar and name) in the header of the friend list.
 */
public final class FriendHorizontalAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {

    public FriendHorizontalAdapter(List<FriendInfo> data) {
        super(R.layout.item_friend_list_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfo friend) {
        RemindUtils.loadCachedImage(getContext(), friend.getHeadPic(), (ImageView) helper.getView(R.id.avatarImage));
        // The remark, when set, is shown in place of the nickname.
        helper.setText(R.id.nameText, AppUtils.valueOrDefault(friend.getNickName(), friend.getRemarks()));
    }
}
