package adapter;

import android.widget.ImageView;

import app.common.RemindUtils;
import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.friend.FriendRemind;

import java.util.List;

/**
 * One adapter for three lists: type 0 a picture grid (String paths), type 1 a grid of chosen
 * friends (FriendInfo), type 2 friends with their reminder count (FriendRemind). In types 0 and 1
 * a null item is the "add" cell at the end of the grid.
 */
public final class FriendRemindAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final int type;

    public FriendRemindAdapter(int layoutId, int type) {
        super(layoutId);
        this.type = type;
    }

    /** Replaces the shown items with list. */
    public final void setItems(List list) {
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (type == 2) {
            FriendRemind remind = (FriendRemind) item;
            helper.setText(R.id.nameText, remind.getNickName());
            helper.setText(R.id.countText, String.valueOf(remind.getCount()));
            return;
        }
        ImageView image = helper.getView(R.id.avatarImage);
        if (item == null) {
            image.setImageResource(R.mipmap.ic_add);
            helper.setText(R.id.nameText, "");
            return;
        }
        if (type == 0) {
            RemindUtils.loadCachedImage(getContext(), (String) item, image);
        } else {
            FriendInfo friend = (FriendInfo) item;
            RemindUtils.loadCachedImage(getContext(), friend.getHeadPic(), image);
            helper.setText(R.id.nameText, AppUtils.valueOrDefault(friend.getNickName(), friend.getRemarks()));
        }
    }
}
