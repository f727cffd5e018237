package app.search;

import android.widget.ImageView;

import app.common.RemindUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;

/**
 * Friend rows of a search or a pick list: avatar and name (the keyword highlighted); with
 * multiSelect each row also shows its selection mark, read from FriendInfo.isSelect().
 */
public final class FriendSearchAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder> {
    public final boolean multiSelect;
    public String keyword = "";

    public FriendSearchAdapter(boolean multiSelect) {
        super(R.layout.item_search_friend);
        this.multiSelect = multiSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendInfo friend) {
        RemindUtils.loadCachedImage(getContext(), friend.getHeadPic(), (ImageView) helper.getView(R.id.avatarImage));
        helper.setText(R.id.nameText, AppUtils.highlightText(AppUtils.valueOrDefault(friend.getNickName(), friend.getRemarks()), keyword));
        helper.setGone(R.id.ivSelected, !multiSelect);
        helper.setImageResource(R.id.ivSelected, friend.isSelect() ? R.mipmap.round_choose_pr : R.mipmap.round_choose_nor);
    }
}
