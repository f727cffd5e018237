/*
 * Removes one attached image from the feedback form, taking out both its view and its path.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.view.RoundLinearLayout;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    /**
     * text is the image path, and view is the thumbnail that shows it in leftLayout.
     */
    public final String text;

    public final View view;

    public RemoveImageClickListener(FeedBackActivity activity, String text, View view) {
        this.activity = activity;
        this.text = text;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        // The contains check makes repeat clicks harmless: once the path is gone, later clicks do
        // nothing. After removal rightLayout is shown while fewer than 4 paths remain, so going
        // from 4 paths to 3 makes it visible again.
        if (activity.imagePaths.contains(text)) {
            activity.binding.leftLayout.removeView(view);
            activity.imagePaths.remove(text);
            ((RoundLinearLayout) activity.binding.rightLayout).setVisibility(activity.imagePaths.size() < 4 ? View.VISIBLE : View.GONE);
        }
    }
}
