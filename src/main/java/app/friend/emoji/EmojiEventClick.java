/*
 * Guarded click handler that only posts an EventData carrying code 69 through a new
 * EventBusHelper.
 */
package app.friend.emoji;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

public final class EmojiEventClick extends GuardedClickListener {

    public EmojiEventClick() {
    }

    @Override
    public final void onGuardedClick(View v) {
        new EventBusHelper().dispatch(new EventData(69));
    }
}
