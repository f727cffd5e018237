/*
 * In edit mode, each child click on a label member row flips its checked flag. The list is redrawn
 * and its full data is pushed to the bottom select view. Outside edit mode, clicks are ignored.
 */
package app.label.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.view.label.BottomSelectView;

import com.caltarel.remind.bean.friend.FriendItem;

public final class LabelMemberClickListener implements OnItemChildClickListener {

    public final LabelDetailActivity activity;

    public LabelMemberClickListener(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (activity.editMode) {
            // The row is read from the activity's member adapter by position, not from the adapter
            // argument, and is cast to FriendItem.
            FriendItem entity = (FriendItem) activity.memberAdapter.getData().get(position);
            // Toggle rule: 0 becomes 1, and any other value, not only 1, becomes 0.
            entity.checked = entity.checked == 0 ? 1 : 0;
            // A full refresh, then the whole data list, not just the changed row, is handed to the
            // bottom select view.
            activity.memberAdapter.notifyDataSetChanged();
            ((BottomSelectView) activity.viewBinding.bottomSelectView).setData(activity.memberAdapter.getData());
        }
    }
}
