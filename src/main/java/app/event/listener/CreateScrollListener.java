/*
 * Drives the event creation screen's header as its scroll view moves. Scrolling shrinks a left
 * margin and fades in the title bar and status bar backgrounds. When onTouchStateChanged reports
 * false, the view snaps fully up or down, depending on which side of triggerY it rests.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.view.MyScrollView;

public final class CreateScrollListener implements MyScrollView.ScrollListener {
    public final EventCreateActivity activity;
    public final int triggerY;

    @Override
    public final void onScrolled() {
        // The margin shrinks from 15 dp to 0 by a tenth of the scroll offset, using integer
        // division. Example at 3 px per dp: 45 px at rest, 25 px at scrollY 200, and 0 from
        // scrollY 450 on.
        final int margin = activity.binding.scrollView.getScrollY() / 10 > activity.dpToPx(15) ?
                activity.dpToPx(0) : activity.dpToPx(15) - (activity.binding.scrollView.getScrollY() / 10);
        EventCreateActivity.applyLeftMargin(activity, margin);
        // Alpha is scrollY divided by 1.5, truncated and capped at 255. Example: scrollY 300 gives
        // 200, and from 383 on it gives 255.
        int alpha = (activity.binding.scrollView.getScrollY() / 1.5) > 255 ? 255 : (int) (activity.binding.scrollView.getScrollY() /
                1.5);
        activity.binding.titleBar.rootLayout.getBackground().setAlpha(alpha);
        // mutate gives this drawable its own state, so the alpha change doesn't reach other
        // drawables that share the same background.
        activity.binding.statusBarView.getBackground().mutate().setAlpha(alpha);
    }

    @Override
    public final void onTouchStateChanged(final boolean isStop) {
        final EventCreateActivity eventCreateActivity = activity;
        final int smoothScrollY = triggerY;

        if (isStop) {
            // A true isStop leaves the view where it is.
            return;
        }
        // Snap fully to the top or bottom depending on the trigger position.
        final int currentScrollY = eventCreateActivity.binding.scrollView.getScrollY();
        // Both snaps are posted to the scroll view's queue. Each sets the margin and alpha to the
        // end values onScrolled would reach, so the header matches the snapped position.
        if (currentScrollY < smoothScrollY) {
            eventCreateActivity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    EventCreateActivity.applyLeftMargin(eventCreateActivity, eventCreateActivity.dpToPx(15));
                    eventCreateActivity.binding.scrollView.fullScroll(View.FOCUS_UP);
                    eventCreateActivity.binding.titleBar.rootLayout.getBackground().setAlpha(0);
                    eventCreateActivity.binding.statusBarView.getBackground().mutate().setAlpha(0);
                }
            });
        } else {
            eventCreateActivity.binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    EventCreateActivity.applyLeftMargin(eventCreateActivity, 0);
                    eventCreateActivity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                    eventCreateActivity.binding.titleBar.rootLayout.getBackground().setAlpha(255);
                    eventCreateActivity.binding.statusBarView.getBackground().mutate().setAlpha(255);
                }
            });
        }
    }

    public CreateScrollListener(EventCreateActivity activity, int triggerY) {
        this.activity = activity;
        this.triggerY = triggerY;
    }
}
