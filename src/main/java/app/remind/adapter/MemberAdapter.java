/*
 * Binds group member rows. Each row shows the member's nickname and loads the head picture with
 * Glide, and only the row whose member id equals currentUserId shows the label.
 * onCreateDefViewHolder must run before convert, because convert reads view ids from the binding
 * it stores.
 */
package app.remind.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.R;

import app.ui.binding.ItemPanelBinding;

/**
 * Shows group members; the label is visible on the member whose id is {@link #currentUserId}.
 */
public final class MemberAdapter extends BaseQuickAdapter<GroupInfo.UserInfoDtoListDTO, BaseViewHolder> {
    public ItemPanelBinding binding;
    /**
     * Compared with equals against each member id, so a member whose getId returns null throws
     * NullPointerException in convert.
     */
    public String currentUserId = "";

    public MemberAdapter() {
        super(R.layout.item_group_member);
    }

    @Override
    public final void convert(BaseViewHolder holder, GroupInfo.UserInfoDtoListDTO item) {
        // The visibility is set on every bind, so a recycled row does not keep the label from the
        // member it showed before.
        holder.setVisible(binding.labelView.getId(), item.getId().equals(currentUserId))
                .setText(binding.footerView.getId(), item.getNickName());
        Glide.with(getContext()).load(item.getHeadPic()).into((ImageView) holder.getView(binding.iconView.getId()));
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Replaces the shared binding for every new holder. Only its view ids are read, and those
        // are the same in every inflation.
        binding = ItemPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
