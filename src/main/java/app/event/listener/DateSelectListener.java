package app.event.listener;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.view.dialog.date.DateSelectDialog;

import app.util.DateUtils;
import popup.PopupOptions;

public final class DateSelectListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    public DateSelectListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        PopupOptions popupOptions = new PopupOptions();
        // Back dismisses the picker. A tap outside does not, so a range is only abandoned on
        // purpose.
        popupOptions.dismissOnBackPressed = Boolean.TRUE;
        popupOptions.dismissOnTouchOutside = Boolean.FALSE;
        BasePopupView dialog = new DateSelectDialog(this.activity, false, new DateSelectDialog.OnDateSelectedListener() {
            @Override
            public final void onDateSelected(long start, long end) {
                EventCreateActivity eventCreateActivity = DateSelectListener.this.activity;
                // Setting startMillis here is what lets CreateEventListener pass its startMillis
                // == 0 check.
                eventCreateActivity.startMillis = start;
                eventCreateActivity.endMillis = end;
                // Both ends are shown as month/day hour:minute without the year, so ranges in
                // different years look alike.
                eventCreateActivity.binding.timeText.setText(DateUtils.format(start, "MM/dd HH:mm") + " - " + DateUtils.format(end, "MM/dd HH:mm"));
                DateSelectListener.this.activity.binding.timeText.setTextColor(Color.parseColor("#7E96E9"));
                DateSelectListener.this.activity.binding.timeIcon.setColorFilter(Color.parseColor("#7E96E9"));
            }
        });
        dialog.a = popupOptions;
        dialog.A();
    }
}
