/*
 * Handles taps on child views of a row in TimeLogActivity's list. Every tap first resets the row's
 * EasySwipeMenuLayout, which it finds through the activity's adapter by a numeric view id. A tap
 * on R.id.container opens RemindDetailActivity with the row's item as a Serializable extra, unless
 * AppUtils reports a double click. A tap on the second numeric id shows a confirmation dialog on
 * the current activity. Confirming logs an event and calls addRemind with the item's calendar id,
 * start date and title. It then either refreshes the activity or removes the row from the adapter.
 */
package app.remind.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.activity.remind.TimeLogActivity;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import java.io.Serializable;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.AppUtils;
import remind.data.AppContextProvider;
import static remind.data.RemindUtils.addRemind;

public final class TimeLogItemClickListener implements OnItemChildClickListener {

    public final TimeLogActivity activity;

    public TimeLogItemClickListener(TimeLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> ba, View view, int position) {
        // The reset runs before the id check, so a tap on either child closes an open swipe menu.
        final EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) activity.adapter.getViewByPosition(position, 2131296661);
        menuLayout.resetStatus();

        int id = view.getId();
        if (id == R.id.container) {
            // 进入事件详情
            if (AppUtils.isDoubleClick()) return;
            Intent intent = new Intent(activity, RemindDetailActivity.class);
            intent.putExtra("RemindData", (Serializable) activity.adapter.getItem(position));
            activity.startActivity(intent);
        } else if (id == 2131296663) {
            // 删除按钮
            AppContext.getCurrentActivity().showTipDialog("确定删除该提醒吗", null, "删除", "取消", new CommonTipDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    activity.logEvent(RemindUtils.eventCode15, false);
                    // The item is read when the user confirms, not when the dialog opens, from the
                    // position that was tapped.
                    RealmRemindModel remind = (RealmRemindModel) activity.adapter.getItem(position);
                    addRemind(activity, AppContextProvider.getRealm(), remind.getCalendarID(), remind.getStartDate(), remind.getTitle());
                    // 重复提醒且已设置时间范围时刷新列表，否则直接移除该项
                    if (remind.getFrequency() != null && activity.startTime != 0L) {
                        activity.refresh();
                    } else {
                        activity.adapter.removeAt(position);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
