/*
 * Binds each chat message to a row built in code rather than from a layout file: a time header
 * above a horizontal row that holds the avatar and a column of bubbles. onCreateDefViewHolder
 * fixes the child order, and convert depends on it, finding views by child index and tag. convert
 * first decides whether the message is the logged-in user's own, then reorders the row, loads the
 * matching avatar and picks one bubble to show by message type. Own messages are coloured
 * differently and faded while their sendState is 0.
 */
package adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caltarel.remind.bean.chat.MsgLocation;
import com.caltarel.remind.bean.chat.MsgRemind;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import app.common.RemindUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import remind.data.ChatMessage;

/**
 * Rows of one conversation with friend: an optional time header, the avatar and a bubble. Type
 * "1001" is text, "1003" a picture, "1004" a place, "3001" a reminder card and "4003" a
 * location-share card; taps on the two cards
 * reach the item child click listener (ids 2131297013 and 2131296953). Own messages sit on the
 * right and are dimmed while sending (sendState 0).
 */
public final class ChatMessageAdapter extends BaseQuickAdapter<ChatMessage, BaseViewHolder> {
    public static final int REMIND_CARD_ID = 2131297013;
    public static final int SHARE_CARD_ID = 2131296953;
    /**
     * Supplies the other side's avatar; may be null, in which case the friend's avatar is loaded
     * from null.
     */
    public final FriendInfo friendInfo;

    public ChatMessageAdapter(FriendInfo friendInfo) {
        // Layout id 0 because onCreateDefViewHolder builds every row view itself.
        super(0);
        this.friendInfo = friendInfo;
        // Registers both card ids so taps on those bubbles reach the item child click listener.
        addChildClickViewIds(REMIND_CARD_ID, SHARE_CARD_ID);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Builds root(time, row(avatar, bubbles(text, remind card, share card, picture))); convert
        // reads these by position, so the order must not change.
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = AppUtils.dpToPx(8);
        root.setPadding(padding, padding, padding, padding);
        TextView time = new TextView(parent.getContext());
        time.setGravity(Gravity.CENTER_HORIZONTAL);
        time.setTextColor(Color.parseColor("#979797"));
        root.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView avatar = new ImageView(parent.getContext());
        // convert looks the avatar and bubbles up by these tags, because it reorders the row's
        // children and their positions are no longer fixed.
        avatar.setTag("avatar");
        int size = AppUtils.dpToPx(36);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        LinearLayout bubbles = new LinearLayout(parent.getContext());
        bubbles.setOrientation(LinearLayout.VERTICAL);
        bubbles.setTag("bubbles");
        row.addView(bubbles, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Text, reminder card, share card: one of them shows per message.
        for (int id : new int[]{View.NO_ID, REMIND_CARD_ID, SHARE_CARD_ID}) {
            TextView bubble = new TextView(parent.getContext());
            bubble.setId(id);
            bubble.setPadding(padding, padding, padding, padding);
            bubbles.addView(bubble);
        }
        // A picture ("1003") shows in place of the bubbles.
        ImageView picture = new ImageView(parent.getContext());
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        bubbles.addView(picture, new LinearLayout.LayoutParams(AppUtils.dpToPx(120), AppUtils.dpToPx(120)));
        return createBaseViewHolder(root);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatMessage message) {
        LinearLayout root = (LinearLayout) holder.itemView;
        TextView time = (TextView) root.getChildAt(0);
        LinearLayout row = (LinearLayout) root.getChildAt(1);
        ImageView avatar = row.findViewWithTag("avatar");
        LinearLayout bubbles = row.findViewWithTag("bubbles");
        time.setVisibility(message.showTime ? View.VISIBLE : View.GONE);
        time.setText(DateUtils.format(message.getSendDate(), "MM-dd HH:mm"));
        // With no logged-in user, every message is treated as the friend's and sits on the left.
        boolean mine = RemindUtils.currentLogin != null && RemindUtils.currentLogin.getId().equals(message.getSenderId());
        // Own rows put the bubble before the avatar and align right.
        row.removeAllViews();
        row.addView(mine ? bubbles : avatar);
        row.addView(mine ? avatar : bubbles);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        String headPic = mine ? RemindUtils.currentLogin.getHeadPic() : friendInfo == null ? null : friendInfo.getHeadPic();
        Glide.with(getContext()).load(headPic).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatar);
        // Maps type to bubble index: "3001" gives 1, "4003" gives 2, "1003" gives 3, and anything
        // else gives 0, so a "1004" place also uses the text bubble at index 0.
        int shown = "3001".equals(message.getType()) ? 1 : "4003".equals(message.getType()) ? 2
                : "1003".equals(message.getType()) ? 3 : 0;
        // Hides every other bubble so a recycled row does not keep the previous message's view
        // visible.
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            bubbles.getChildAt(i).setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
        // Pictures return here, so the colour and alpha steps below never touch the image view.
        if (shown == 3) {
            Glide.with(getContext()).load(message.getData()).into((ImageView) bubbles.getChildAt(3));
            return;
        }
        TextView bubble = (TextView) bubbles.getChildAt(shown);
        if (shown == 1) {
            // The reminder card is parsed from content, while the place below is parsed from data.
            MsgRemind remind = new Gson().fromJson(message.getContent(), MsgRemind.class);
            bubble.setText(remind.getTitle() + "\n" + DateUtils.format(remind.getStartDate(), "yyyy-MM-dd HH:mm"));
        } else if (shown == 2) {
            bubble.setText("位置共享");
        } else if ("1004".equals(message.getType())) {
            MsgLocation place = new Gson().fromJson(message.getData(), MsgLocation.class);
            bubble.setText(place.getName() + "\n" + place.getAddress());
        } else {
            bubble.setText(message.getMsg());
        }
        bubble.setBackgroundColor(Color.parseColor(mine ? "#7E96E9" : "#F2F3F7"));
        bubble.setTextColor(mine ? Color.WHITE : Color.parseColor("#040D37"));
        // Only own messages fade; for example, mine with sendState 0 gives alpha 0.5, and a
        // friend's message always gets 1.
        bubble.setAlpha(mine && message.sendState == 0 ? 0.5f : 1f);
    }
}
