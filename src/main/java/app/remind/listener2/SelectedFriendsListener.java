/*
 * Confirms a friend selection. It collects the entries in the activity's friends whose ids are in
 * adapter.selectedIds and marks each as selected. It dispatches that list as event 2, then hides
 * the bottom sheet.
 */
package app.remind.listener2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.label.BottomSelectView;

import app.event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中确定
 */
public final class SelectedFriendsListener implements BottomSelectView.SelectCallback {

    private final SelectContactActivity activity;

    public SelectedFriendsListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> list) {
        // The selection comes from adapter.selectedIds, and the output keeps the order of friends.
        // An empty selection still dispatches an empty list.
        ArrayList<FriendInfo> sources = new ArrayList<>();
        for (FriendInfo data : activity.friends) {
            if (activity.adapter.selectedIds.contains(data.getFriendId())) {
                data.setSelect(true);
                sources.add(data);
            }
        }
        EventData data1 = new EventData(2, (Object) sources);
        new EventBusHelper().dispatch(data1);
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
