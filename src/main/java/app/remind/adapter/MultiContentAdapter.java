/*
 * Binds one of four row kinds, picked by the type passed to the constructor. Type 0 shows a plain
 * string, 1 a friend place event with coloured status markers and a date column, 2 a contact with
 * a one-character initial, and any other value a remind history title. Every item must be of the
 * class that type expects, because convert casts without checking. For each new row,
 * onCreateDefViewHolder inflates the type's layout, checks its required children and stores a
 * binding, and convert reads view ids from that shared binding.
 */
package app.remind.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.CardBinding;
import app.ui.binding.ItemPanelBinding;
import app.ui.binding.SwipeRowBinding;
import app.util.DateUtils;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.friend.ContactData;
import com.caltarel.remind.bean.friend.FriendEvent;
import com.caltarel.remind.bean.remind.RemindHistory;
import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

/**
 * One adapter for several item kinds: 0 plain strings, 1 friend place events, 2 contacts, others remind history.
 */
public final class MultiContentAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public final int type;

    /**
     * The given layout goes to the superclass; onCreateDefViewHolder still chooses its own layout
     * by type.
     */
    public MultiContentAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    /**
     * Chooses the superclass layout from type: 2 uses the friend select layout and every other
     * value, including 0 and 3, uses the place history one. Only type 2 registers first_column for
     * child clicks, so child-click listeners fire on that view alone.
     */
    public MultiContentAdapter(int type) {
        super(type != 2 ? R.layout.item_place_history : R.layout.item_friend_select);
        this.type = type;
        if (type == 2) addChildClickViewIds(R.id.first_column);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        switch (type) {
            case 0: {
                String remoteData = (String) item;
                // Made visible on every bind, then filled with the string item unchanged.
                holder.setVisible(((ItemPanelBinding) binding).valueView.getId(), true);
                holder.setText(((ItemPanelBinding) binding).valueView.getId(), remoteData);
                break;
            }
            case 1: {
                FriendEvent friendEvent = (FriendEvent) item;
                // The time column is hidden unless the event is flagged as a time head. It is set
                // on every bind so a recycled row does not carry over another item's state.
                holder.setGone(R.id.time_column, !friendEvent.isTimeHead());
                String original = friendEvent.getMsg();
                SpannableString spannableString = new SpannableString(original);
                ForegroundColorSpan fcsGreen = new ForegroundColorSpan(Color.parseColor("#D946958E"));
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.parseColor("#D9CE423A"));

                // indexOf finds only the first occurrence, so at most one marker of each kind is
                // coloured. The end offset of 4 is the marker's length in characters. Example: a
                // message that starts with the marker gets characters 0 to 3 coloured, and a
                // message without it stays plain.
                int indexGreen = original.indexOf("[到达]");
                if (indexGreen != -1) {
                    spannableString.setSpan(fcsGreen, indexGreen, indexGreen + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                int indexRed = original.indexOf("[离开]");
                if (indexRed != -1) {
                    spannableString.setSpan(fcsRed, indexRed, indexRed + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                holder.setText(R.id.address_text, spannableString);
                // The clock time and the full date both come from the same create time.
                holder.setText(R.id.time_text, DateUtils.format(friendEvent.getCreateTime(), "HH:mm"))
                        .setText(R.id.date_text, DateUtils.format(friendEvent.getCreateTime(), "yyyy-MM-dd"));
                break;
            }
            case 2: {
                ContactData userBean = (ContactData) item;
                // Contact rows hide the info and icon layouts and show the name next to a
                // one-character initial. A name abc gives the initial a, and an empty or null name
                // gives an empty initial.
                holder.setGone(((CardBinding) binding).infoLayout.getId(), true);
                holder.setGone(((CardBinding) binding).iconLayout.getId(), true);
                holder.setText(((CardBinding) binding).labelText.getId(), userBean.getName())
                        .setText(((CardBinding) binding).card.getId(), TextUtils.isEmpty(userBean.getName()) ? "" : userBean.getName().substring(0, 1));
                break;
            }
            default: {
                RemindHistory remindData = (RemindHistory) item;
                // All remaining types treat the item as RemindHistory and set only its title.
                holder.setText(((SwipeRowBinding) binding).roundRow.getId(), remindData.getTitle());
                break;
            }
        }
    }

    /**
     * Inflates the layout for type, then looks up its required children one after another. id
     * holds the last id tried, so a null lookup is reported by name. Once all are found the
     * binding is stored and the superclass creates the holder, so the view inflated here only
     * validates the layout and supplies ids.
     */
    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                // Type 0 builds its binding through ItemPanelBinding.inflate, with no child checks
                // in this method.
                binding = ItemPanelBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return super.onCreateDefViewHolder(parent, viewType);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_history, parent, false);
                int id = R.id.time_column;
                LinearLayout timeColumn = ViewFinder.findChildViewById(view, id);
                if (timeColumn != null) {
                    id = R.id.address_text;
                    TextView addressText = ViewFinder.findChildViewById(view, id);
                    if (addressText != null) {
                        id = R.id.date_text;
                        TextView dateText = ViewFinder.findChildViewById(view, id);
                        if (dateText != null) {
                            id = R.id.time_text;
                            TextView timeText = ViewFinder.findChildViewById(view, id);
                            if (timeText != null) {
                                binding = new ItemPanelBinding((LinearLayout) view, timeColumn, addressText, dateText, timeText, 1);
                                return super.onCreateDefViewHolder(parent, viewType);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; id still holds that view's id.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_select, parent, false);
                int id = R.id.calendarView;
                ImageView avatarImage = ViewFinder.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.action_view;
                    TextView actionView = ViewFinder.findChildViewById(view, id);
                    if (actionView != null) {
                        id = R.id.first_column;
                        ShadowLayout firstColumn = ViewFinder.findChildViewById(view, id);
                        if (firstColumn != null) {
                            id = R.id.content;
                            TextView content = ViewFinder.findChildViewById(view, id);
                            if (content != null) {
                                id = R.id.click_target;
                                TextView clickTarget = ViewFinder.findChildViewById(view, id);
                                if (clickTarget != null) {
                                    id = R.id.tv_label;
                                    TextView icon = ViewFinder.findChildViewById(view, id);
                                    if (icon != null) {
                                        id = R.id.tv_name;
                                        TextView title = ViewFinder.findChildViewById(view, id);
                                        if (title != null) {
                                            binding = new CardBinding((LinearLayout) view, avatarImage, actionView, firstColumn, content, clickTarget, icon, title);
                                            return super.onCreateDefViewHolder(parent, viewType);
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
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_swipe, parent, false);
                int id = R.id.container;
                LinearLayout container = ViewFinder.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.layout_swipe;
                    EasySwipeMenuLayout layoutSwipe = ViewFinder.findChildViewById(view, id);
                    if (layoutSwipe != null) {
                        id = R.id.menu_item;
                        TextView menuItem = ViewFinder.findChildViewById(view, id);
                        if (menuItem != null) {
                            id = R.id.right;
                            LinearLayout right = ViewFinder.findChildViewById(view, id);
                            if (right != null) {
                                id = R.id.title;
                                TextView title = ViewFinder.findChildViewById(view, id);
                                if (title != null) {
                                    binding = new SwipeRowBinding((LinearLayout) view, container, layoutSwipe, menuItem, right, title);
                                    return super.onCreateDefViewHolder(parent, viewType);
                                }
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
     * Replaced by each onCreateDefViewHolder call and shared by all rows. convert casts it to the
     * class that matches type and reads only view ids, which stay the same between inflations.
     */
    public ViewBinding binding;
}
