package app.remind.listener;

import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import remind.data.AppContextProvider;

/**
 * Confirm handler of "确定删除该提醒吗" on the reminder detail screen: deletes the reminder and its
 * calendar event (as the time log does), tells the calendar to refresh and closes the screen.
 */
public final class DeleteRemindListener implements CommonTipDialog.ActionListener {
    public final RemindDetailActivity activity;

    public DeleteRemindListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.logEvent(RemindUtils.eventCode15, false);
        remind.data.RemindUtils.addRemind(activity, AppContextProvider.getRealm(), activity.remind.getCalendarID(),
                activity.remind.getStartDate(), activity.remind.getTitle());
        new EventBusHelper().dispatch(new EventData(102));
        activity.finish();
    }

    @Override
    public final void onCancel() {
    }
}
