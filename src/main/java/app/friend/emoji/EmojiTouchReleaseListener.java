/*
 * Ends an emoji hold: on release or cancel it stops the repeat timer set by the long-press
 * listener and sends the ticks counted meanwhile.
 */
package app.friend.emoji;

import android.view.MotionEvent;
import android.view.View;

import com.caltarel.remind.bean.IconData;

import java.util.Timer;

public final class EmojiTouchReleaseListener implements View.OnTouchListener {
    public final FriendEmojiFragment owner;
    public final Timer[] timers;
    public final int[] counts;
    public final IconData data;

    public EmojiTouchReleaseListener(FriendEmojiFragment owner, Timer[] timerArr, int[] iArr, IconData data) {
        this.owner = owner;
        this.timers = timerArr;
        this.counts = iArr;
        this.data = data;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // On release or cancel, stop the repeat timer and send the collected count
        if (event.getAction() == 1 || event.getAction() == 3) {
            // A null timer means no long press started, so a plain tap's release sends nothing
            // here; the click listener covers that case.
            if (this.timers[0] != null) {
                Timer timer = this.timers[0];
                timer.cancel();
                this.timers[0] = null;
                this.owner.sendEmoji2(this.counts[0], this.data.getTitle(), this.data.getRaw());
                // Cleared so the next hold counts from zero.
                this.counts[0] = 0;
            }
        }
        // Returning false lets the view go on with its normal click and long-click handling.
        return false;
    }
}
