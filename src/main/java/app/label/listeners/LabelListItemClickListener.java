/*
 * Opens the detail screen for a tapped row of the label list, passing that row's data item under
 * "Label". A tap that AppUtils.isDoubleClick reports as a double click is dropped before any
 * intent is built.
 */
package app.label.listeners;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.activity.label.LabelListActivity;

import app.common.AppContext;
import app.util.AppUtils;

import java.io.Serializable;

public final class LabelListItemClickListener implements OnItemClickListener {
    public final LabelListActivity activity;

    public LabelListItemClickListener(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
        if (AppUtils.isDoubleClick()) return;
        Intent intent = new Intent(AppContext.getCurrentActivity(), LabelDetailActivity.class);
        // The item at position in labelAdapter's data must be Serializable for this cast to
        // succeed.
        intent.putExtra("Label", (Serializable) activity.labelAdapter.getData().get(position));
        activity.startActivity(intent);
    }
}
