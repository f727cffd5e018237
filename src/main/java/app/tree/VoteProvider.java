/*
 * Renders VoteNode rows (item view type 2) with the vote's name, its deadline formatted as MM-dd
 * HH:mm, and its head picture loaded through Glide. A tap posts the vote through EventBusHelper
 * and then toggles the row's expanded state.
 */
package app.tree;

import android.view.View;
import android.widget.ImageView;

import app.util.DateUtils;
import app.event.EventBusHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.event.VoteData;

public final class VoteProvider extends BaseNodeProvider {

    @Override
    public final int getItemViewType() {
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_vote;
    }

    @Override
    public final void convert(BaseViewHolder helper, BaseNode data) {
        BaseNode item = (BaseNode) data;
        VoteData v =((VoteNode)item).vote;
        // The name is set before the deadline is converted, so a deadline that fails to convert or
        // format still leaves the name shown; the deadline is cleared and the exception printed.
        try {
            helper.setText(R.id.vote_name, v.getName())
            .setText(R.id.voteWeeding, DateUtils.format(Long.valueOf(v.getVoteDeadline()),"MM-dd HH:mm"));
        } catch (Exception e) {
            helper.setText(R.id.voteWeeding, "");
            e.printStackTrace();
        }
        // Image loading sits after and outside the try block, so a bad deadline does not stop the
        // picture from loading.
        Glide.with(getContext())
                .load(v.getHeadPic())
                .into( (ImageView) helper.getView(R.id.vote_img));
    }

    @Override
    public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNode item = (BaseNode) data;
        VoteData v =((VoteNode)item).vote;
        // The event is sent on every tap, before the expanded state changes.
        new EventBusHelper().dispatch(new EventData(9,v));
        // Expanding goes through expandAndCollapseOther, so opening this row also collapses other
        // expanded rows.
        if (((VoteNode) item).isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }
}
