/*
 * Toggles the selection of the tapped label on the import screen, then recounts all selected
 * labels. A count above zero selects the action button and shows the count text as 已选(n). A count
 * of zero unselects the button and hides the text. LabelImportConfirmAction reads the button's
 * selected state to decide whether to act.
 */
package app.label.listeners;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.label.LabelImportActivity;
import com.caltarel.remind.bean.label.LabelInfo;

public final class LabelImportItemClickListener implements OnItemClickListener {
    public final LabelImportActivity activity;

    public LabelImportItemClickListener(LabelImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int i) {
        // The item is read from groupAdapter rather than from the adapter parameter, so i must be
        // a valid index into groupAdapter's data.
        LabelInfo item = (LabelInfo) activity.groupAdapter.getData().get(i);
        item.setSelect(!item.isSelect());
        activity.groupAdapter.notifyItemChanged(i);
        LabelImportActivity activity = this.activity;
        // Example: three labels with two selected give i2 = 2, which selects the button and sets
        // the text to 已选(2).
        if (activity.groupAdapter.getData().size() > 0) {
            int i2 = 0;
            for (LabelInfo next : activity.groupAdapter.getData()) {
                if (next.isSelect()) {
                    i2++;
                }
            }
            ((ShadowLayout) activity.viewBinding.actionButton).setSelected(i2 > 0);
            ((TextView) activity.viewBinding.selectedCountText).setVisibility(i2 > 0 ? View.VISIBLE : View.GONE);
            ((TextView) activity.viewBinding.selectedCountText).setText("已选(" + i2 + ")");
            return;
        }
        ((ShadowLayout) activity.viewBinding.actionButton).setSelected(false);
        ((TextView) activity.viewBinding.selectedCountText).setVisibility(8);
    }
}
