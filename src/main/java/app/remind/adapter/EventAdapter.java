/*
 * Binds result rows for either events or votes; the type passed to the constructor picks which.
 * Type 0 means every item is an EventInfo, and any other value means every item is a VoteData. For
 * each new row, onCreateDefViewHolder inflates the matching layout, checks that its required child
 * views exist and stores a binding built from them in the shared binding field. convert then reads
 * only view ids from that binding to fill the holder. Names go through AppUtils.highlightText
 * together with keyword, so setting keyword before a refresh changes what is highlighted.
 */
package app.remind.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.ui.binding.CalendarBinding;
import app.ui.binding.TitleRowBinding;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.event.EventInfo;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

/**
 * Shows events (type 0) or votes (any other type), highlighting {@link #keyword} in their names.
 */
public final class EventAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Fixed per instance. It selects the layout checked in onCreateDefViewHolder and the cast
     * applied to items in convert, so every item in the list must match it.
     */
    public final int type;
    /**
     * Search term handed to AppUtils.highlightText for each bound name. It starts as the empty
     * string from the instance initializer and is read again on every bind.
     */
    public String keyword;

    /**
     * Relies on onCreateDefViewHolder having already stored a binding of the class that matches
     * type. A holder is created before it is bound, so the casts of binding line up with the
     * layout.
     */
    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (type) {
            case 0: {
                int iconId;
                EventInfo eventInfo = (EventInfo) item;
                // A non-empty picture string is loaded by Glide as a path. An empty or null one
                // falls back to a drawable id.
                if (!TextUtils.isEmpty(eventInfo.getActivityPic())) {
                    String path = eventInfo.getActivityPic();
                    if (eventInfo.getActivityPic().contains(",")) {
                        // only the first of the comma-separated pictures is shown
                        path = eventInfo.getActivityPic().split(",")[0];
                    }
                    Glide.with(getContext()).load(path).into((ImageView) holder.getView(((CalendarBinding) binding).calendarView.getId()));
                } else {
                    // The event id must parse as a long. A non-numeric id throws
                    // NumberFormatException here, outside the try block below.
                    iconId = AppUtils.getEventIconId(getContext(), Long.parseLong(eventInfo.getId()));//获取事件默认图标
                    Glide.with(getContext()).load(iconId).into((ImageView) holder.getView(((CalendarBinding) binding).calendarView.getId()));
                }

                // Start and end are each split into month, day and clock parts so the label can be
                // assembled from them.
                String fromMonth = DateUtils.format(eventInfo.getStartTime(), "MM");
                String fromDay = DateUtils.format(eventInfo.getStartTime(), "dd");
                String fromTime = DateUtils.format(eventInfo.getStartTime(), "HH:mm");
                String endMonth = DateUtils.format(eventInfo.getEndTime(), "MM");
                String endDay = DateUtils.format(eventInfo.getEndTime(), "dd");
                String endTime = DateUtils.format(eventInfo.getEndTime(), "HH:mm");

                // Only month and day are compared, so the year plays no part. Example: start 03-05
                // 09:00 and end 03-05 11:30 give 03.05 09:00 - 11:30, while an end of 03-07 10:00
                // gives 03.05-03.07.
                boolean isSameDay = (fromMonth + fromDay).equals(endMonth + endDay);
                // same day: "MM.dd HH:mm", or "MM.dd HH:mm - HH:mm" when the times differ; other days: "MM.dd-MM.dd"
                String timeString = fromMonth + "." + fromDay + " " + (fromTime.equals(endTime) ? fromTime : fromTime + " - " + endTime);
                if (!isSameDay) {
                    timeString = fromMonth + "." + fromDay + "-" + endMonth + "." + endDay;
                }

                // Any exception thrown while highlighting or setting the three texts is printed
                // and swallowed, so one failing item does not stop the list from binding.
                try {
                    CharSequence name = AppUtils.highlightText(eventInfo.getName(), keyword);
                    // An empty or null name is set as it is; any other name is shown in its
                    // highlighted form. The join count is converted to a string before it is set.
                    holder.setText(((TextView) ((CalendarBinding) binding).adapter).getId(), TextUtils.isEmpty(eventInfo.getName()) ? eventInfo.getName() : name)
                            .setText(((CalendarBinding) binding).extraView.getId(), String.valueOf(eventInfo.getJoinNum()))
                            .setText(((CalendarBinding) binding).labelView.getId(), timeString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Vote rows show the highlighted name, the deadline formatted as MM-dd HH:mm and
                // the head picture loaded through Glide. The deadline and head picture use fixed R
                // ids; the name uses the binding's id.
                VoteData voteData = (VoteData) item;
                CharSequence name = AppUtils.highlightText(voteData.getName(), keyword);
                holder.setText(((TitleRowBinding) binding).labelTop.getId(), name);
                holder.setText(R.id.deadline, DateUtils.format(Long.valueOf(voteData.getVoteDeadline()), "MM-dd HH:mm"));
                Glide.with(getContext()).load(voteData.getHeadPic()).into((ImageView) holder.getView(R.id.ivHead));
                return;
            }
        }
    }

    /**
     * Inflates the type's layout and looks up each required child in turn. id always holds the
     * last id tried, so when a lookup returns null the exception names that view. Once all are
     * found the binding is stored and the superclass builds the holder from its own inflation; the
     * view inflated here only validates the layout and supplies ids.
     */
    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
                int id = R.id.calendarView;
                ImageView calendarView = ViewFinder.findChildViewById(view, id);
                if (calendarView != null) {
                    RoundLinearLayout adapter = (RoundLinearLayout) view;
                    id = R.id.extra_view;
                    TextView extraView = ViewFinder.findChildViewById(view, id);
                    if (extraView != null) {
                        id = R.id.footer_layout;
                        TextView footerLayout = ViewFinder.findChildViewById(view, id);
                        if (footerLayout != null) {
                            id = R.id.share_layout;
                            LinearLayout shareLayout = ViewFinder.findChildViewById(view, id);
                            if (shareLayout != null) {
                                id = R.id.title;
                                TextView title = ViewFinder.findChildViewById(view, id);
                                if (title != null) {
                                    binding = new CalendarBinding(adapter, calendarView, adapter, extraView, footerLayout, shareLayout, title);
                                    return super.onCreateDefViewHolder(parent, viewType);
                                }
                            }
                        }
                    }
                }
                // getResourceName returns the package-qualified name of the id, in the form
                // package:type/entry.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_friend, parent, false);
                int id = R.id.ivCover;
                ImageView ivCover = ViewFinder.findChildViewById(view, id);
                if (ivCover != null) {
                    id = R.id.ivHead;
                    ImageView ivHead = ViewFinder.findChildViewById(view, id);
                    if (ivHead != null) {
                        id = R.id.deadline;
                        TextView deadline = ViewFinder.findChildViewById(view, id);
                        if (deadline != null) {
                            id = R.id.tvVoteName;
                            TextView text = ViewFinder.findChildViewById(view, id);
                            if (text != null) {
                                binding = new TitleRowBinding((RoundLayout) view, ivCover, ivHead, deadline, text);
                                return super.onCreateDefViewHolder(parent, viewType);
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Overwritten by every onCreateDefViewHolder call and shared by all rows. Sharing works
     * because convert reads only view ids from it, and those ids are the same in every inflation
     * of one layout.
     */
    public ViewBinding binding;

    {
        // Runs before the constructor body, so keyword is non-null unless a caller later assigns
        // null.
        keyword = "";
    }

    /**
     * layoutResId goes to the superclass. type alone decides which layout is validated in
     * onCreateDefViewHolder and how items are cast.
     */
    public EventAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }
}
