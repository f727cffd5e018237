/*
 * Handles a single tap on one emoji icon: it posts an EventData with code 71 and the tapped
 * ImageView, then asks the owning fragment to send that emoji once.
 */
package app.friend.emoji;

import android.view.View;
import android.widget.ImageView;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.IconData;

import java.util.Objects;

import app.event.EventBusHelper;

public final class EmojiIconClick implements View.OnClickListener {
    public final IconData data;
    public final ImageView icon;
    public final FriendEmojiFragment owner;

    public EmojiIconClick(FriendEmojiFragment owner, ImageView icon, IconData data) {
        this.owner = owner;
        this.icon = icon;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        FriendEmojiFragment friendEmojiFragment = this.owner;
        ImageView imageView = this.icon;
        IconData iconData = this.data;
        // Fails before anything is posted if the fragment reference is null.
        Objects.requireNonNull(friendEmojiFragment);
        EventBusHelper eventBusHelper = new EventBusHelper();
        eventBusHelper.dispatch(new EventData(71, imageView));
        // Count 1 marks a single tap; a held press sends its tick count through the touch listener
        // instead.
        friendEmojiFragment.sendEmoji2(1, iconData.getTitle(), iconData.getRaw());
    }
}
