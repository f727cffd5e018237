/*
 * Binds the option rows of a vote. Each row shows the option text and its hit count. Once
 * voteDetail is set, it also shows the option's share of the meeting members as a percentage and
 * as a proportional fill bar. isMine decides which of the two mark layouts is visible, and
 * selectedPosition highlights a row only when isMine is false. onCreateDefViewHolder stores a
 * binding whose view ids convert reads, and ProgressWidthRunnable, posted to the track view,
 * applies the bar width later.
 */
package app.remind.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.event.VoteDetail;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.ui.binding.LocationSearchFriendBinding;

import app.view.finder.ViewFinder;

/**
 * Shows the options of a vote with their hit counts and, once {@link #voteDetail} is set, their share of the members.
 */
public final class VoteOptionAdapter extends BaseQuickAdapter<VoteDetail.MeetingTimeListDTO, BaseViewHolder> {
    /**
     * Null until a caller sets it; while it is null, percentages and bars are not touched. The
     * size of its member list is the divisor for every option's share.
     */
    public VoteDetail voteDetail;
    /**
     * -1 matches no adapter position, so no row is highlighted until a position is assigned. The
     * value is read only in convert, so rows must be rebound to show a change.
     */
    public int selectedPosition = -1;
    public boolean isMine;

    public VoteOptionAdapter(boolean isMine) {
        super(R.layout.item_vote_detail);
        this.isMine = isMine;
    }

    @Override
    public final void convert(BaseViewHolder holder, VoteDetail.MeetingTimeListDTO item) {
        // Exactly one of the two marks is visible. Own votes hide checkedMark and show
        // uncheckedMark; other votes do the reverse.
        holder.setGone(binding.checkedMark.getId(), isMine).setGone(binding.uncheckedMark.getId(), !isMine);

        // Every bind first resets the title colour and icon to the unselected look, so a recycled
        // row does not keep an old highlight. Only the selected row is then switched.
        holder.setTextColor(binding.titleView.getId(), Color.parseColor("#040D37")).setImageResource(binding.iconView.getId(), R.drawable.icon_notcheck);
        if (!isMine && selectedPosition == getItemPosition(item)) {
            holder.setTextColor(binding.titleView.getId(), Color.parseColor("#7E96E9")).setImageResource(binding.iconView.getId(), R.drawable.icon_checked);
        }
        holder.setText(binding.titleView.getId(), item.getContent())
                .setText(binding.contentView.getId(), item.getContent())
                .setText(binding.hitsView.getId(), item.getHits() + "票");

        if (voteDetail != null) {
            // The cast to double makes the division fractional: 3 hits out of 8 members give
            // 0.375.
            double ratio = ((double) item.getHits() / voteDetail.getMeetingUserList().size());
            // Shares under 10 percent get a leading zero, so 0.05 prints as 05.00% and 0.375 as
            // 37.50%. String.format uses the default locale, so the decimal separator follows that
            // locale.
            holder.setText(binding.percentView.getId(), Double.valueOf(ratio * 100) < 10 ? "0" + String.format("%.2f", ratio * 100) + "%" : String.format("%.2f", ratio * 100) + "%");
            // The bar width is left to the posted runnable, which reads the track's width at that
            // point instead of during the bind.
            holder.getView(binding.progressTrack.getId()).post(new ProgressWidthRunnable(this, holder, ratio));
        }
    }

    /**
     * Checks each required child of the vote layout in order. id keeps the last id tried, so a
     * missing view is named in the exception. Once all are present, the superclass creates the
     * holder.
     */
    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_detail, parent, false);
        int id = R.id.checkedMark;
        LinearLayout checkedMark = ViewFinder.findChildViewById(view, id);
        if (checkedMark != null) {
            id = R.id.progressFill;
            RoundLayout progressFill = ViewFinder.findChildViewById(view, id);
            if (progressFill != null) {
                id = R.id.progressTrack;
                RoundLayout progressTrack = ViewFinder.findChildViewById(view, id);
                if (progressTrack != null) {
                    id = R.id.uncheckedMark;
                    LinearLayout uncheckedMark = ViewFinder.findChildViewById(view, id);
                    if (uncheckedMark != null) {
                        id = R.id.ivProfile;
                        ImageView ivProfile = ViewFinder.findChildViewById(view, id);
                        if (ivProfile != null) {
                            id = R.id.optionTitle;
                            TextView optionTitle = ViewFinder.findChildViewById(view, id);
                            if (optionTitle != null) {
                                id = R.id.percentLabel;
                                TextView percentLabel = ViewFinder.findChildViewById(view, id);
                                if (percentLabel != null) {
                                    id = R.id.textMore;
                                    TextView textMore = ViewFinder.findChildViewById(view, id);
                                    if (textMore != null) {
                                        id = R.id.textVotes;
                                        TextView textVotes = ViewFinder.findChildViewById(view, id);
                                        if (textVotes != null) {
                                            binding = new LocationSearchFriendBinding((RelativeLayout) view, checkedMark, progressFill, progressTrack, uncheckedMark, ivProfile, optionTitle, percentLabel, textMore, textVotes);
                                            return super.onCreateDefViewHolder(parent, viewType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Set by onCreateDefViewHolder. convert and ProgressWidthRunnable read only view ids from it.
     */
    public LocationSearchFriendBinding binding;
}
