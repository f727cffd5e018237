/*
 * When a child view in a blacklist row is tapped, opens the detail screen for that friend.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.mine.BlackListActivity;
import com.caltarel.remind.bean.friend.FriendInfo;

import java.io.Serializable;

import app.common.AppContext;

public final class BlackListItemClickListener implements OnItemChildClickListener {
    public final BlackListActivity activity;

    public BlackListItemClickListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), FriendDetailActivity.class);
        // position indexes the adapter's current data, so it must be within its size. Each row is
        // cast to FriendInfo, and the same record is sent twice: its id as FriendID, and the whole
        // object, cast to Serializable, as FriendData.
        intent.putExtra("FriendID", ((FriendInfo) activity.blackListAdapter.getData().get(position)).getFriendId());
        intent.putExtra("FriendData", (Serializable) activity.blackListAdapter.getData().get(position));
        activity.startActivity(intent);
    }
}
