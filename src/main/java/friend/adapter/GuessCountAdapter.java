/*
 * Shows suggested friends with avatar, nickname, an optional friend count and an apply state.
 * onCreateDefViewHolder inflates the row layout, checks that each required child exists and stores
 * a ProgressFormBinding in binding. convert uses that binding only for its views' ids, so a holder
 * must be created before any row is bound. Each bind first hides the apply layout and both status
 * texts, then reveals what the row's state calls for, so recycled rows don't keep an earlier
 * state.
 */
package friend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendGuess;

import app.ui.binding.ProgressFormBinding;

import app.view.finder.ViewFinder;

/**
 * 推荐好友列表适配器
 */
public final class GuessCountAdapter extends BaseQuickAdapter<FriendGuess, BaseViewHolder> {

    /**
     * Replaced on every holder creation. All rows share one layout, so the ids read from it hold
     * for every row.
     */
    public ProgressFormBinding binding;
    /**
     * Picks which suffix follows the count number.
     */
    public boolean showCommonFriends = false;

    /**
     * 构造函数
     * @param showCommonFriends 是否显示共同好友
     */
    public GuessCountAdapter(boolean showCommonFriends) {
        super(R.layout.fragment_common_friend_items);
        // Child clicks are reported only for this id.
        this.addChildClickViewIds(R.id.fragment_search_txet);
        this.showCommonFriends = showCommonFriends;
    }

    /**
     * 绑定列表项
     * @param helper 列表视图持有者
     * @param item 列表项内容
     */
    @Override
    public final void convert(BaseViewHolder helper, FriendGuess item) {
        // 更新头像
        RequestManager manager = Glide.with(this.getContext());

        // A null head picture becomes a single-space string, so the load call never receives null.
        String headPicUrl = " ";
        if (item.getHeadPic() != null) {
            headPicUrl = item.getHeadPic();
        }
        manager.load(headPicUrl).into((ImageView) helper.getView(((ImageView) binding.imageView).getId()));

        helper.setGone(((ShadowLayout) binding.shadowLayout).getId(), true);
        helper.setGone(((TextView) binding.adapter).getId(), true);
        helper.setGone(((TextView) binding.editA).getId(), true);

        // 好友数量
        if (item.getCount() != null) {
            // Only rows with a count show this text; for example, count 5 with showCommonFriends
            // gives "5个共同好友".
            helper.setGone(((TextView) binding.editA).getId(), false);
            helper.setText(((TextView) binding.editA).getId(), item.getCount() + (this.showCommonFriends ? "个共同好友" : "位好友在小在乎上"));

        }

        helper.setText(((TextView) binding.labelView).getId(), item.getNickName());

        ShadowLayout layout = helper.getView(((ShadowLayout) binding.shadowLayout).getId());

        // isApply is read only when contactsType is null, so contactsType wins when both are set.
        if (item.getIsApply() != null && item.getContactsType() == null) {
            // 0 shows the apply layout unselected, 1 shows it selected, and 2 shows the status
            // text instead; other values leave all three hidden.
            switch (item.getIsApply()) {
                case 0:
                    layout.setSelected(false);
                    helper.setGone(((ShadowLayout) binding.shadowLayout).getId(), false);
                    break;
                case 1:
                    layout.setSelected(true);
                    helper.setGone(((ShadowLayout) binding.shadowLayout).getId(), false);
                    break;
                case 2:
                    helper.setGone(((TextView) binding.adapter).getId(), false);
                    break;
            }
        }

        // Same scheme as isApply, except that 3 takes the place of 2 for the status text.
        if (item.getContactsType() != null) {
            switch (item.getContactsType()) {
                case 0:
                    layout.setSelected(false);
                    helper.setGone(((ShadowLayout) binding.shadowLayout).getId(), false);
                    break;
                case 1:
                    layout.setSelected(true);
                    helper.setGone(((ShadowLayout) binding.shadowLayout).getId(), false);
                    break;
                case 3:
                    helper.setGone(((TextView) binding.adapter).getId(), false);
                    break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 绑定视图，缺少必需的控件时抛出异常
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_common_friend_items, parent, false);
        // missingId names the view about to be looked up, so the exception reports the first one
        // that is absent.
        int missingId = R.id.tips_img;
        ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, R.id.tips_img);
        if (avatarView != null) {
            missingId = R.id.fragment_search_txet;
            ShadowLayout applyLayout = (ShadowLayout) ViewFinder.findChildViewById(view, R.id.fragment_search_txet);
            if (applyLayout != null) {
                missingId = com.caltarel.remind.R.id.content;
                TextView contentView = (TextView) ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.content);
                if (contentView != null) {
                    missingId = 2131297206;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297206);
                    if (textView != null) {
                        missingId = 2131297525;
                        TextView extraTextView = (TextView) ViewFinder.findChildViewById(view, 2131297525);
                        if (extraTextView != null) {
                            missingId = R.id.tv_apply_friend_ignore;
                            TextView statusView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_apply_friend_ignore);
                            if (statusView != null) {
                                // The inflated view only builds the binding; the holder returned
                                // comes from the superclass.
                                binding = new ProgressFormBinding((LinearLayout) view, avatarView, applyLayout, contentView, textView, extraTextView, statusView);
                                return super.onCreateDefViewHolder(parent, viewType);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
