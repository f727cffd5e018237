/*
 * Confirms a label import, but only when the action button is in its selected state. It collects
 * the user ids of all selected labels into one list, without duplicates and in first-seen order.
 * It dispatches that list in an EventData with code 94 through EventBusHelper and closes the
 * screen.
 */
package app.label.listeners;

import android.view.View;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.label.LabelImportActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.label.LabelInfo;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

import java.util.ArrayList;

/**
 * 确定: 汇总已选标签下的用户 id 并发送事件
 */
public final class LabelImportConfirmAction extends GuardedClickListener {
    public final LabelImportActivity activity;

    public LabelImportConfirmAction(LabelImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View view) {
        // LabelImportItemClickListener selects this button only while at least one label is
        // selected, so with no selection the click does nothing.
        if (((ShadowLayout) activity.viewBinding.actionButton).isSelected()) {
            EventBusHelper eventBusHelper = new EventBusHelper();
            ArrayList<String> list = new ArrayList<>();
            for (LabelInfo info : activity.groupAdapter.getData()) {
                if (info.isSelect()) {
                    for (String userId : info.getUserIdList()) {
                        // This keeps each id once, in order. For example, labels with users [a,b]
                        // and [b,c] give [a,b,c].
                        if (!list.contains(userId)) {
                            list.add(userId);
                        }
                    }
                }
            }
            eventBusHelper.dispatch(new EventData(94, (Object) list));
            activity.finish();
        }
    }
}
