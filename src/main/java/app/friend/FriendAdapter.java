/*
 * Binds FriendInfo items to a single row layout, loading the head picture with Glide into the
 * image view and setting the title to AppUtils.valueOrDefault of the nickname and the remarks.
 */
package app.friend;

import android.widget.ImageView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.R;

public final class FriendAdapter extends BaseQuickAdapter<FriendInfo, BaseViewHolder>
{
    public FriendAdapter()
    {
        super(2131493044);
    }

    @Override
    public final void convert(BaseViewHolder holder, FriendInfo item)
    {
        Glide.with(this.getContext()).load(item.getHeadPic()).into((ImageView) holder.getView(2131296388));
        holder.setText(R.id.title, AppUtils.valueOrDefault(item.getNickName(), item.getRemarks()));
    }
}
