package mineadapter;

import android.widget.ImageView;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.RemindUtils;
import app.util.AppUtils;

/**
 * Rows of the blacklist (layout item_black_list): avatar, name, and a button that opens the
 * friend's detail page.
 */
public final class BlackListAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {

    public BlackListAdapter() {
        super(R.layout.item_black_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfo item) {
        RemindUtils.loadCachedImage(getContext(), item.getHeadPic(), (ImageView) helper.getView(R.id.avatarImage));
        helper.setText(R.id.nameText, AppUtils.valueOrDefault(item.getNickName(), item.getRemarks()));
    }
}
