/*
 * Forwards a click to the list screen's createText view by calling performClick, so the listener
 * attached to createText runs.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelListActivity;

/**
 * 将点击转发给页面上的按钮
 */
public final class LabelListProxyClickListener implements View.OnClickListener {
    public final LabelListActivity activity;

    public LabelListProxyClickListener(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.viewBinding.createText.performClick();
    }
}
