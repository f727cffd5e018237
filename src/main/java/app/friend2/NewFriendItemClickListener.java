/*
 * Handles taps on the decline and agree buttons inside a new-friend row. It closes the row's swipe
 * menu, then calls NewFriendActivity.disposeAudit with 3 for decline or 2 for agree.
 */
package app.friend2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.bean.friend.FriendAudit;

public final class NewFriendItemClickListener implements OnItemChildClickListener {
    public final NewFriendActivity activity;

    public NewFriendItemClickListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        FriendAudit audit = (FriendAudit) activity.adapter.getData().get(position);
        // A null item stops the handler before the swipe menu is touched.
        if (audit == null) return;
        EasySwipeMenuLayout menu = (EasySwipeMenuLayout) activity.adapter.getViewByPosition(position, R.id.item_header_view);
        // The swipe menu is reset for any child tap that reaches here, including one on a view
        // that is neither button.
        menu.resetStatus();
        int id = view.getId();
        if (id == R.id.tv_decline) {
            // getItem(position) returns the same entry that was read into audit above.
            NewFriendActivity.disposeAudit(activity, (FriendAudit) activity.adapter.getItem(position), 3);
        } else if (id == R.id.tv_agree) {
            NewFriendActivity.disposeAudit(activity, (FriendAudit) activity.adapter.getItem(position), 2);
        }
    }
}
