/*
 * Drives the info screen's collapsing header from its scroll position. On each scroll it shrinks
 * the content margin, fades in the header background and the separator, and darkens the title and
 * the arrow. Once the page is scrolled far enough it shows the compact header, plus the join bar
 * for non-owners. When a touch ends, it posts a snap to the very top or the very bottom, chosen by
 * the threshold given at construction, and applies the matching margin and alpha for that end.
 */
package app.event.listener;

import android.graphics.Color;
import android.widget.TextView;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.view.MyScrollView;

import java.util.Objects;

public final class InfoScrollListener implements MyScrollView.ScrollListener {
    public final EventInfoActivity activity;
    /**
     * Scroll offset in pixels that decides the snap direction: below it the page snaps to the top,
     * at or above it to the bottom.
     */
    public final int threshold;

    @Override
    public final void onScrolled() {
        int i10;
        int scrollY = this.activity.binding.scrollView.getScrollY();
        // The margin shrinks by one pixel for every ten pixels scrolled. For example, if 15dp is
        // 45px, a scrollY of 200 gives 20 and a margin of 25px; from a scrollY of 460 on, 46 > 45
        // and the margin is 0.
        int i = scrollY / 10;
        EventInfoActivity eventInfoActivity = this.activity;
        if (i > eventInfoActivity.dpToPx(15)) {
            i10 = this.activity.dpToPx(0);
        } else {
            i10 = this.activity.dpToPx(15) - i;
        }
        EventInfoActivity.setContentMargin(this.activity, i10);
        // The header alpha is scrollY / 1.5, capped at 255. A scrollY of 150 gives 100, and full
        // opacity starts at 383 (383 / 1.5 ≈ 255.3, capped to 255).
        double d4 = scrollY / 1.5d;
        if (d4 > 255.0d) {
            d4 = 255.0d;
        }
        int i2 = (int) d4;
        this.activity.binding.includedLayout.rootLayout.getBackground().setAlpha(i2);
        // mutate() gives the separator its own drawable state, so changing its alpha does not
        // change other views that share the same drawable.
        this.activity.binding.separatorBottom.getBackground().mutate().setAlpha(i2);
        TextView textView = this.activity.binding.includedLayout.labelText;
        // The title's grey is the inverse of the alpha. An alpha of 100 gives rgb(155, 155, 155),
        // and an alpha of 255 gives black.
        int i6 = 255 - i2;
        textView.setTextColor(Color.rgb(i6, i6, i6));
        EventInfoActivity eventInfoActivity2 = this.activity;
        // The arrow's red channel never drops below 70. Its green and blue channels come from
        // EventInfoActivity.getMax, called with 149 and 142.
        eventInfoActivity2.binding.includedLayout.arrowImage.setColorFilter(Color.rgb(i6 >= 70 ? i6 : 70, EventInfoActivity.getMax(eventInfoActivity2, i6, 149), EventInfoActivity.getMax(this.activity, i6, 142)));
        // At 50dp and beyond, the compact header is shown. The join bar is shown or hidden only
        // for non-owners, so for the owner it is left as it was.
        if (scrollY >= this.activity.dpToPx(50)) {
            this.activity.binding.scrolledHeader.setVisibility(0);
            EventInfoActivity eventInfoActivity3 = this.activity;
            if (!eventInfoActivity3.isOwner) {
                eventInfoActivity3.binding.scrolledJoinBar.setVisibility(0);
                return;
            }
            return;
        }
        this.activity.binding.scrolledHeader.setVisibility(8);
        EventInfoActivity eventInfoActivity4 = this.activity;
        if (!eventInfoActivity4.isOwner) {
            eventInfoActivity4.binding.scrolledJoinBar.setVisibility(8);
        }
    }

    // Once scrolling stops, snaps the page fully up or fully down depending on the threshold.
    @Override
    public final void onTouchStateChanged(final boolean z) {
        EventInfoActivity eventInfoActivity = this.activity;
        // Fails at once with NullPointerException if the listener was built with a null activity,
        // before any binding is touched.
        Objects.requireNonNull(eventInfoActivity);
        // Only z == false leads to a snap; when z is true, nothing happens. post() queues the snap
        // on the view, so it runs after the current touch handling has finished.
        if (!z) {
            // Below the threshold, the page snaps up with FOCUS_UP (33): the 15dp margin comes
            // back and the header becomes transparent. Otherwise it snaps down with FOCUS_DOWN
            // (130): the margin goes to zero and the header becomes opaque. For example, with a
            // threshold of 300, a scrollY of 299 snaps up and 300 snaps down.
            if (this.activity.binding.scrollView.getScrollY() < this.threshold) {
                this.activity.binding.scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventInfoActivity eventInfoActivity = InfoScrollListener.this.activity;
                        EventInfoActivity.setContentMargin(eventInfoActivity, eventInfoActivity.dpToPx(15));
                        InfoScrollListener.this.activity.binding.scrollView.fullScroll(33);
                        InfoScrollListener.this.activity.binding.includedLayout.rootLayout.getBackground().setAlpha(0);
                        InfoScrollListener.this.activity.binding.separatorBottom.getBackground().mutate().setAlpha(0);
                    }
                });
            } else {
                this.activity.binding.scrollView.post(new Runnable() {
                    @Override
                    public final void run() {
                        EventInfoActivity.setContentMargin(InfoScrollListener.this.activity, 0);
                        InfoScrollListener.this.activity.binding.scrollView.fullScroll(130);
                        InfoScrollListener.this.activity.binding.includedLayout.rootLayout.getBackground().setAlpha(255);
                        InfoScrollListener.this.activity.binding.separatorBottom.getBackground().mutate().setAlpha(255);
                    }
                });
            }
        }
    }

    public InfoScrollListener(EventInfoActivity eventInfoActivity, int i) {
        this.activity = eventInfoActivity;
        this.threshold = i;
    }
}
