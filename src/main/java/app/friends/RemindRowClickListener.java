package app.friends;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import app.common.AppContext;
import remind.data.AppContextProvider;

/**
 * Child clicks in the home page's day and week reminder lists: the row opens the reminder's
 * detail, and the swipe menu's delete button removes the reminder after a confirmation.
 */
public final class RemindRowClickListener implements OnItemChildClickListener {
    public final RemindHomeFragment fragment;

    public RemindRowClickListener(RemindHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final RealmRemindModel item = (RealmRemindModel) adapter.getItem(position);
        if (view.getId() == 2131296401) {
            fragment.openRemindDetail(item);
        } else if (view.getId() == 2131296663) {
            AppContext.getCurrentActivity().showTipDialog("确定删除该提醒吗", null, "删除", "取消", new CommonTipDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    // Removes the calendar event and the stored reminder, then rebuilds the lists.
                    remind.data.RemindUtils.addRemind(fragment.getActivity(), AppContextProvider.getRealm(),
                            item.getCalendarID(), item.getStartDate(), item.getTitle());
                    fragment.refreshReminds();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }
}
