/*
 * Binds a friend list that mixes type 1 header rows, which show only a title, with type 2 friend
 * rows showing a head image, a name and a check image. The three registered child ids deliver
 * click callbacks, and showSelect controls whether the check image is shown.
 */
package app.remind.adapter2;

import android.widget.ImageView;

import app.util.AppUtils;
import app.common.RemindUtils;
import com.caltarel.remind.bean.friend.FriendItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class MemberListAdapter extends BaseMultiItemQuickAdapter<FriendItem, BaseViewHolder> {

    public MemberListAdapter() {
        addItemType(1, 2131493053);
        addItemType(2, 2131493069);
        addChildClickViewIds(2131296698);
        addChildClickViewIds(2131297607);
        addChildClickViewIds(2131297047);
    }
   /**
    * Read on each bind, so a change appears only on rows bound afterwards.
    */
   public boolean showSelect=false;

    @Override
    public final void convert(BaseViewHolder helper, FriendItem item) {
        FriendItem t = (FriendItem) item;
        switch (t.itemType) {
            case 1:
                helper.setText(2131297491, t.title);
                break;
            case 2:
                helper.setGone(2131296781,true);
                helper.setGone(2131297375,!showSelect);
                RemindUtils.loadCachedImage(getContext(),t.friend.getHeadPic(),(ImageView)helper.getView(2131296388));
                helper.setText(2131297607, AppUtils.valueOrDefault(t.friend.getNickName(),t.friend.getRemarks()));
                // Only checked == 1 picks the selected image; any other value shows the other one.
                helper.setImageResource(2131297375, t.checked == 1 ? 2131624253 : 2131624060);
                break;
        }
    }
}
