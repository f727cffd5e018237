/*
 * Starts a repeating timer when an emoji icon is long-pressed; each tick bumps a shared counter
 * and posts code 71 with the icon, and a touch listener holding the same arrays later stops the
 * timer and sends the count.
 */
package app.friend.emoji;

import android.view.View;
import android.widget.ImageView;

import com.caltarel.remind.bean.EventData;

import java.util.Timer;
import java.util.TimerTask;

import app.event.EventBusHelper;

public final class EmojiLongPressListener implements View.OnLongClickListener {
    public final Timer[] timers;
    public final int[] counts;
    public final ImageView icon;

    public EmojiLongPressListener(Timer[] timerArr, int[] iArr, ImageView imageView) {
        this.timers = timerArr;
        this.counts = iArr;
        this.icon = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Repeats the emoji every 150 ms while the icon is held
        this.timers[0] = new Timer();
        // Delay 0 makes the first tick run at once, so a hold of about 500 ms gives ticks near 0,
        // 150, 300 and 450 ms, a count of 4; ticks run on the timer's own thread.
        this.timers[0].schedule(new TimerTask() {
            @Override
            public final void run() {
                EmojiLongPressListener.this.counts[0] = EmojiLongPressListener.this.counts[0] + 1;
                new EventBusHelper().dispatch(new EventData(71, EmojiLongPressListener.this.icon));
            }
        }, 0, 150);
        // Returning true consumes the long click, so the tap listener does not also send a single
        // emoji.
        return true;
    }
}
