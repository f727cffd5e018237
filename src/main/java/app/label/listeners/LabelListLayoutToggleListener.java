/*
 * Switches the label list between two columns and one column on each click. It flips viewColumn
 * and sets the title bar image and the RecyclerView layout manager to match. It writes the new
 * value into every loaded LabelInfo and refreshes the adapter. It then saves the value under
 * RemindUtils.labelViewColumnKey.
 */
package app.label.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.activity.label.LabelListActivity;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.view.CustomGridLayoutManager;

import app.common.AppContext;
import app.common.RemindUtils;
import app.ui.binding.ProfileBinding;
import app.util.PrefUtils;

public final class LabelListLayoutToggleListener implements View.OnClickListener {
    public final LabelListActivity activity;

    public LabelListLayoutToggleListener(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 2, including an unset 0, becomes 2. For example, 2 becomes 1 and 1
        // becomes 2.
        activity.viewColumn = activity.viewColumn == 2 ? 1 : 2;
        ((ProfileBinding) activity.viewBinding.titleBar).baseImage.setImageResource(activity.viewColumn == 2
                ? 2131624112 : 2131624113);
        ((RecyclerView) activity.viewBinding.recyclerView).setLayoutManager(activity.viewColumn == 2
                ? new CustomGridLayoutManager(activity) : new LinearLayoutManager(activity));
        // With no loaded data, the item update and adapter refresh are skipped, but the new value
        // is still saved below.
        if (activity.labelAdapter.getData().size() > 0) {
            for (LabelInfo labelInfo : activity.labelAdapter.getData()) {
                labelInfo.setViewColumn(activity.viewColumn);
            }
            activity.labelAdapter.notifyDataSetChanged();
        }
        PrefUtils.putInt(AppContext.getCurrentActivity(), RemindUtils.labelViewColumnKey, activity.viewColumn);
    }
}
