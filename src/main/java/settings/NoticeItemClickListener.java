/*
 * Handles a tap on a row of the notice list: it stores the row's position on the activity, then
 * starts NoticeDetailActivity with that row's NoticeInfo as the "Info" extra.
 */
package settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.NoticeActivity;
import com.caltarel.remind.activity.mine.NoticeDetailActivity;
import com.caltarel.remind.bean.NoticeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Opens the tapped notice. Its position is kept so that event 51 can mark that row as read.
 */
public final class NoticeItemClickListener implements OnItemClickListener {

    public final NoticeActivity activity;

    public NoticeItemClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        activity.position = position;
        Intent intent = new Intent(activity, NoticeDetailActivity.class);
        // The cast assumes every item in the adapter's data is a NoticeInfo, and position indexes
        // that same list, so it must be in range.
        intent.putExtra("Info", (NoticeInfo) adapter.getData().get(position));
        activity.startActivity(intent);
    }
}
