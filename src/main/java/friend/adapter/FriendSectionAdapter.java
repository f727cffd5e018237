/*
 * Binds the friend list. Row type 0 is a header holding a horizontal list of friends backed by the
 * shared friendAdapter, type 1 is a category title, and type 2 is a friend row whose name is
 * highlighted against keyword. The caller sets count, showTips and keyword and then rebinds, and
 * convert reads them whenever it binds.
 */
package friend.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import app.common.RemindUtils;

import app.view.helper.SpacingDecoration;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.adapter.FriendHorizontalAdapter;

import com.caltarel.remind.bean.friend.FriendItem;

import java.util.ArrayList;

/**
 * 好友列表适配器，头部包含横向滑动的好友列表
 */
public final class FriendSectionAdapter extends BaseMultiItemQuickAdapter<FriendItem, BaseViewHolder> {

    /**
     * Number shown in the header badge; when no keyword is set, 0 hides the red dot.
     */
    public int count = 0;
    /**
     * Nonzero hides the guide layout and lets the add-friend text appear when the header has
     * friends.
     */
    public int showTips = 0;
    /**
     * Search text. Empty or not, it picks the header message and decides whether the red dot is
     * updated, and it is highlighted in friend names.
     */
    public String keyword = "";
    public FriendHorizontalAdapter friendAdapter;

    public FriendSectionAdapter() {
        addItemType(0, R.layout.item_friend_header);
        addItemType(1, R.layout.item_friend_category);
        addItemType(2, R.layout.item_friend_item);

        // 监听点击事件
        addChildClickViewIds(R.id.friend_header_add_btn);
        addChildClickViewIds(R.id.tx_select_user);
        addChildClickViewIds(R.id.ck_friend_switch);
        addChildClickViewIds(R.id.ck_friend_guide_close);
        addChildClickViewIds(R.id.tips_img);

        // One horizontal adapter lives as long as this adapter, so each header bind reattaches the
        // same instance and updates its list.
        friendAdapter = new FriendHorizontalAdapter(new ArrayList<>());
    }

    /**
     * 处理列表项
     * @param helper 列表视图的持有者
     * @param item 列表项内容
     */
    @Override
    public final void convert(BaseViewHolder helper, FriendItem item) {
        switch (item.itemType) {
            case 0:
                // Nonzero showTips hides the guide, and zero shows it.
                helper.setGone(R.id.friend_guide_layout, this.showTips != 0);
                // 更新提示信息
                helper.setText(R.id.item_friend_text_tips, TextUtils.isEmpty(this.keyword) ? "没有添加任何朋友哦~" : "未找到相关好友~");
                // 无搜索关键字时更新显示状态
                if (TextUtils.isEmpty(this.keyword)) {
                    // With a keyword set, the red dot keeps whatever visibility it had.
                    helper.setGone(R.id.friend_header_red_dot, this.count == 0);
                }
                // 更新数量
                if (this.count > 0) {
                    // With count 0 this text isn't rewritten, so the header keeps the value last
                    // set.
                    helper.setText(R.id.tv_friend_header_message_num, String.valueOf(this.count));
                }
                // 横向好友控件
                RecyclerView recyclerView = helper.getView(R.id.friend_section_item_list);
                recyclerView.setItemAnimator(null);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The guard keeps repeated header binds from stacking a second spacing decoration.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpacingDecoration(13, false));
                }

                // 设置好友适配器
                recyclerView.setAdapter(this.friendAdapter);
                // 点击事件
                this.friendAdapter.setOnItemClickListener(new ItemClickListener(this));

                // 列表是否存在数据
                ArrayList<FriendInfo> friends = item.friends;
                // A null list leaves friendAdapter's previous items in place.
                if (friends != null) {
                    this.friendAdapter.setList(friends);
                }

                // 有好友且 showTips 不为 0 时显示
                helper.setGone(R.id.friend_add_friend_txt, friends == null || friends.size() == 0 || this.showTips == 0);
                break;
            case 1:
                helper.setText(R.id.friend_sidebar_item_txt, item.title);
                break;
            case 2:
                // 加载用户头像
                RemindUtils.loadCachedImage(this.getContext(), item.friend.getHeadPic(), (ImageView) helper.getView(R.id.tips_img));
                // 更新用户信息
                String username = AppUtils.valueOrDefault(item.friend.getNickName(), item.friend.getRemarks());
                // valueOrDefault chooses between nickname and remarks, and highlightText then
                // marks keyword within that name.
                helper.setText(R.id.tx_select_user, AppUtils.highlightText(username, this.keyword));
            default:
                break;
        }
    }

}
