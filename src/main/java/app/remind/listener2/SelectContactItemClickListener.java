/*
 * Handles clicks on a contact row or its radio button in the friend list. In single mode the
 * clicked friend's id is broadcast as event 45. Otherwise that id's selection is toggled in the
 * adapter. Both modes then refresh the bottom selection view from the adapter data and
 * selectedIds.
 */
package app.remind.listener2;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.EventData;
import app.event.EventBusHelper;
import com.caltarel.remind.bean.friend.FriendItem;

/**
 * 好友列表点击事件
 */
public final class SelectContactItemClickListener implements OnItemChildClickListener {

    private final SelectContactActivity activity;

    public SelectContactItemClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Clicks on any other child view are ignored and leave both the selection and the bottom
        // view untouched.
        if (view.getId() == R.id.radioButton || view.getId() == R.id.item_contact_root) {
            FriendItem item = activity.adapter.getItem(position);
            String userId = item.friend.getFriendId();
            if (activity.singleModel) {
                EventData data = new EventData(45, userId);
                new EventBusHelper().dispatch(data);
            } else {
                activity.adapter.toggleSelection(userId);
            }
            activity.binding.bottomSelectView.setSelectedData(activity.adapter.getData(), activity.adapter.selectedIds);
        }
    }
}
