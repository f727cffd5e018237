/*
 * Switch listener that shows the event detail layout while the switch is checked. When it is
 * unchecked, the layout is set to GONE, so it takes no space rather than only being hidden.
 */
package app.event.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.caltarel.remind.activity.event.EventInfoActivity;

/**
 * 活动详情开关切换时显示或隐藏详情布局
 */
public final class EventInfoCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final EventInfoActivity activity;

    public EventInfoCheckedChangeListener(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.binding.detailLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
