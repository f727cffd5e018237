package app.friend2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.friend.FriendRemindActivity;
import com.caltarel.remind.bean.friend.FriendRemind;

import java.io.Serializable;

public final class FriendItemClickListener implements OnItemClickListener {
    public final FriendRemindActivity activity;

    public FriendItemClickListener(FriendRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent(activity, FriendDetailActivity.class);
        // The item at position is sent as the friend's data, so it must be Serializable or the cast
        // throws; the detail reads the friend's id and data under these names.
        intent.putExtra("FriendID", ((FriendRemind) activity.adapter.getData().get(position)).getFriendId());
        intent.putExtra("FriendData", (Serializable) activity.adapter.getData().get(position));
        activity.startActivity(intent);
    }
}
