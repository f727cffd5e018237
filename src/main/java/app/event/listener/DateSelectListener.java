/*
 * Shows a date-range dialog for the event creation screen and writes the chosen range back into
 * the activity. startMillis and endMillis are stored, and the label shows both ends as MM/dd
 * HH:mm.
 */
package app.event.listener;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.view.dialog.date.DateSelectDialog;

import app.util.DateUtils;
import com.lxj.xpopup.core.PopupInfo;

public final class DateSelectListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    public DateSelectListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        PopupInfo popupOptions = new PopupInfo();
        // The popup closes on back but not on a tap outside it, so a stray tap cannot lose the
        // dialog.
        popupOptions.isDismissOnBackPressed = Boolean.TRUE;
        popupOptions.isDismissOnTouchOutside = Boolean.FALSE;
        BasePopupView dialog = new DateSelectDialog(this.activity, false, new DateSelectDialog.RangeSelectListener() {
            @Override
            public final void onRangeSelected(long start, long end) {
                EventCreateActivity eventCreateActivity = DateSelectListener.this.activity;
                eventCreateActivity.startMillis = start;
                eventCreateActivity.endMillis = end;
                // No year appears in the label, and when both ends fall on the same day the date
                // is still shown twice, once before the dash and once after.
                eventCreateActivity.binding.labelText.setText(DateUtils.format(start, "MM/dd HH:mm") + " - " + DateUtils.format(end, "MM/dd HH:mm"));
                // After a selection, the label and icon switch to a fixed highlight colour.
                // Nothing here sets them back.
                DateSelectListener.this.activity.binding.labelText.setTextColor(Color.parseColor("#7E96E9"));
                DateSelectListener.this.activity.binding.iconImage.setColorFilter(Color.parseColor("#7E96E9"));
            }
        });
        // popupInfo is assigned before show(), so these options are already in place when the
        // popup appears.
        dialog.popupInfo = popupOptions;
        dialog.show();
    }
}
