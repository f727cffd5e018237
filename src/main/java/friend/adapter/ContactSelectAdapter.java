/*
 * Binds a sectioned friend list with three row types (0 header, 1 category title, 2 friend) and
 * tracks which friend ids are picked. The constructor sets candidateIds, hideCheck and selectAll.
 * After that, toggleSelection and addSelection change selectedIds and redraw the whole list, and
 * convert reads both id lists on each bind to choose the checkbox image. A candidate id can be
 * toggled only while selectAll is true, so with selectAll false the candidates stay as they
 * started.
 */
package friend.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;

import com.caltarel.remind.bean.friend.FriendItem;

import java.util.ArrayList;

/**
 * 朋友列表选择器
 */
public final class ContactSelectAdapter extends BaseMultiItemQuickAdapter<FriendItem, BaseViewHolder> {

    /**
     * Ids currently picked. Both mutators check contains before adding, so an id appears at most
     * once as long as only they change the list.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Ids treated specially: while selectAll is false they can't be toggled or added, and their
     * rows show a fixed image instead of the selected or unselected one.
     */
    public ArrayList<String> candidateIds = new ArrayList<>();

    // 字体
    public Typeface longNameTypeface;
    public Typeface shortNameTypeface;

    // 是否隐藏复选框
    public boolean hideCheck = false;

    // 是否全选
    public boolean selectAll = false;

    /**
     * The item type numbers registered here must match the FriendItem.itemType values that convert
     * switches on.
     */
    public ContactSelectAdapter(ArrayList<String> candidateIds, boolean hideCheck, boolean selectAll) {
        addItemType(0, R.layout.item_friend_select_header);
        addItemType(1, R.layout.item_friend_category);
        addItemType(2, R.layout.contact_select_item);
        // 点击事件
        addChildClickViewIds(R.id.friend_header_add_btn);
        addChildClickViewIds(R.id.friend_header_select_btn);
        // A row of the list: tapped anywhere, it toggles that friend (SelectContactItemClickListener).
        addChildClickViewIds(R.id.item_contact_root);

        this.candidateIds = candidateIds;
        this.hideCheck = hideCheck;
        this.selectAll = selectAll;

        // This runs after the fields are assigned, because toggleSelection reads candidateIds and
        // selectAll. Starting from an empty selectedIds, candidates [a, b] end up as selectedIds
        // [a, b]. An id listed twice is toggled twice and ends unselected.
        if (selectAll) {
            for (String friendId : candidateIds) {
                toggleSelection(friendId);
            }
        }
    }

    /**
     * 选择项反转
     * @param friendId 朋友ID
     */
    public final void toggleSelection(String friendId) {
        // 检查是否可选择项
        if (!this.candidateIds.contains(friendId) || selectAll) {
            // 检查是否已选项
            if (this.selectedIds.contains(friendId)) {
                // Toggling happens only for non-candidates or under selectAll. A call for a
                // candidate with selectAll false changes nothing and skips the redraw.
                this.selectedIds.remove(friendId);
            } else {
                this.selectedIds.add(friendId);
            }

            // 通知列表数据更新
            notifyDataSetChanged();
        }
    }

    /**
     * 添加选项
     * @param friendId 朋友ID
     */
    public final void addSelection(String friendId) {
        // Unlike toggleSelection, selectAll doesn't open candidates here, so a candidate id is
        // ignored. The redraw still runs when the id was already selected.
        if (!this.candidateIds.contains(friendId)) {
            // 检查是否已选项
            if (!this.selectedIds.contains(friendId)) {
                this.selectedIds.add(friendId);
            }

            // 通知列表数据更新
            this.notifyDataSetChanged();
        }
    }

    /**
     * 绑定列表项
     * @param helper 列表视图的持有者
     * @param item 列表项内容
     */
    @Override
    public final void convert(BaseViewHolder helper, FriendItem item) {
        // itemType picks the binding; header rows (0) have nothing bound here.
        switch (item.itemType) {
            case 0:
                break;
            case 1:
                // Both fonts are loaded on the first category bind and then reused from the fields
                // for later rows.
                if (this.longNameTypeface == null) {
                    this.longNameTypeface = ResourcesCompat.getFont(this.getContext(), R.font.category_header_font);
                }
                if (this.shortNameTypeface == null) {
                    this.shortNameTypeface = ResourcesCompat.getFont(this.getContext(), R.font.category_sidebar_font);
                }

                final TextView textView = helper.getView(R.id.friend_sidebar_item_txt);
                textView.setText(item.title);
                // Titles longer than one character get the smaller size and the long-name font.
                // For example, "A" gets 14 and the short font, while "AB" gets 12 and the long
                // font. A null title would throw here.
                textView.setTextSize(item.title.length() > 1 ? 12.0f : 14.0f);

                Typeface font = item.title.length() > 1 ? this.longNameTypeface : this.shortNameTypeface;
                textView.setTypeface(font);
                break;
            case 2:
                helper.setGone(R.id.item_friend_guide_close, true);

                // 更新用户头像
                RequestManager manager = Glide.with(this.getContext());
                manager.load(item.friend.getHeadPic()).into((ImageView) helper.getView(R.id.tips_img));

                // 更新用户信息
                helper.setText(R.id.tx_select_user, AppUtils.valueOrDefault(item.friend.getNickName(), item.friend.getRemarks()));

                // 选择框是否隐藏
                if (this.hideCheck) {
                    // With hideCheck set, the selection image is only hidden, never set.
                    helper.setGone(R.id.ck_item_contact_select, true);
                } else {
                    // 候选项且未全选时显示固定图标
                    if (!this.candidateIds.contains(item.friend.getFriendId()) || this.selectAll) {
                        // Non-candidates, or any row while selectAll is true, show one of two
                        // images depending on whether the friend id is in selectedIds.
                        helper.setImageResource(
                            R.id.ck_item_contact_select,
                            this.selectedIds.contains(item.friend.getFriendId()) ? 2131624253 : 2131624060
                        );
                    } else {
                        // Candidates with selectAll false get this image whatever selectedIds
                        // holds.
                        helper.setImageResource(R.id.ck_item_contact_select, 2131624254);
                    }
                }

            default:
                break;
        }
    }

}
