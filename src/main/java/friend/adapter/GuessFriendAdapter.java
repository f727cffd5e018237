/*
 * Lists recommended friends with avatar, nickname and an apply state. onCreateDefViewHolder checks
 * the row's required children and stores a FragmentSearchBinding, and convert reads only view ids
 * from it, so binding depends on a holder having been created first. Each bind hides the apply
 * layout, appliedView and infoView, then shows only what the friend's isApply or contactsType
 * selects.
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

import app.ui.binding.FragmentSearchBinding;

import app.view.finder.ViewFinder;

/**
 * 推荐朋友列表适配器
 */
public final class GuessFriendAdapter extends BaseQuickAdapter<FriendGuess, BaseViewHolder> {

    /**
     * Set by onCreateDefViewHolder. The binding of the last holder created serves all rows, since
     * they share one layout.
     */
    public FragmentSearchBinding binding;

    public GuessFriendAdapter() {
        super(R.layout.fragment_search_item);
        // Child clicks are reported only for the apply layout's id.
        addChildClickViewIds(R.id.fragment_search_txet);
    }

    /**
     * 绑定列表项
     * @param helper 列表视图的持有者
     * @param friend 列表项内容
     */
    @Override
    public final void convert(BaseViewHolder helper, FriendGuess friend) {
        // 更新头像
        RequestManager manager = Glide.with(this.getContext());

        // A null avatar url is replaced by " ", so the load call never gets null.
        String headPicUrl = friend.getHeadPic() == null ? " " : friend.getHeadPic();
        manager.load(headPicUrl).into((ImageView) helper.getView(((ImageView) binding.avatarView).getId()));

        // These views are reset before the state checks, so a recycled row doesn't keep a button
        // or label from its previous friend.
        helper.setGone(((ShadowLayout) binding.applyLayout).getId(), true);
        helper.setGone(((TextView) binding.appliedView).getId(), true);
        helper.setGone(((TextView) binding.infoView).getId(), true);
        helper.setText(((TextView) binding.nameView).getId(), friend.getNickName());

        ShadowLayout layout = helper.getView(((ShadowLayout) binding.applyLayout).getId());

        // contactsType overrides isApply: the apply state counts only when no contacts type is
        // set.
        if (friend.getIsApply() != null && friend.getContactsType() == null) {
            // For example, isApply 1 shows the apply layout in its selected state and 2 shows
            // appliedView; any other value leaves both hidden.
            switch (friend.getIsApply()) {
                case 0:
                    layout.setSelected(false);
                    helper.setGone(((ShadowLayout) binding.applyLayout).getId(), false);
                    break;
                case 1:
                    layout.setSelected(true);
                    helper.setGone(((ShadowLayout) binding.applyLayout).getId(), false);
                    break;
                case 2:
                    helper.setGone(((TextView) binding.appliedView).getId(), false);
                    break;
            }
        }

        if (friend.getContactsType() != null) {
            // 0 and 1 act as they do for isApply, and 3 plays the part that 2 plays there.
            switch (friend.getContactsType()) {
                case 0:
                    layout.setSelected(false);
                    helper.setGone(((ShadowLayout) binding.applyLayout).getId(), false);
                    break;
                case 1:
                    layout.setSelected(true);
                    helper.setGone(((ShadowLayout) binding.applyLayout).getId(), false);
                    break;
                case 3:
                    helper.setGone(((TextView) binding.appliedView).getId(), false);
                    break;
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 绑定视图，缺少必需的控件时抛出异常
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_item, parent, false);
        // Tracks which id is being checked, so the thrown message can name it.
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
                                // The binding is stored, and the superclass makes the holder, only
                                // after all six lookups succeed.
                                binding = new FragmentSearchBinding((LinearLayout) view, avatarView, applyLayout, contentView, textView, extraTextView, statusView);
                                return super.onCreateDefViewHolder(parent, viewType);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
