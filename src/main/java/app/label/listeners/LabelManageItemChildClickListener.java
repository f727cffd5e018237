/*
 * Handles taps on child views inside rows of the label management list, branching on the tapped
 * view's id. One id toggles the row's selection, then recounts the selected rows to set the round
 * button's selected state and the count text. The other id opens the label-edit popup for that
 * row's label, with the keyboard raised. That popup gets a LabelEditResultListener holding this
 * listener, the label and the row index, so a successful rename updates and redraws that row. Any
 * other id does nothing.
 */
package app.label.listeners;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.label.LabelManageActivity;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.popup.LabelEditPopupView;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppUtils;

public final class LabelManageItemChildClickListener implements OnItemChildClickListener {
    public final LabelManageActivity activity;

    public LabelManageItemChildClickListener(LabelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?,?> adapter, View view, int i) {
        LabelInfo info = (LabelInfo) activity.adapter.getData().get(i);
        int id = view.getId();
        // The toggled row is redrawn first, then the selection total is recounted over all rows.
        if (id == 2131296447) {
            // 选择/取消选择
            info.setSelect(!info.isSelect());
            activity.adapter.notifyItemChanged(i);
            LabelManageActivity activity = this.activity;
            // Example: five rows with none selected give i2 = 0. The button is unselected and the
            // text is hidden, though its content is still set to 已选(0).
            if (activity.adapter.getData().size() > 0) {
                int i2 = 0;
                for (LabelInfo next : activity.adapter.getData()) {
                    if (next.isSelect()) {
                        i2++;
                    }
                }
                ((ShadowLayout) activity.binding.roundView).setSelected(i2 > 0);
                ((TextView) activity.binding.extraView).setVisibility(i2 > 0 ? View.VISIBLE : View.GONE);
                ((TextView) activity.binding.extraView).setText("已选(" + i2 + ")");
                return;
            }
            ((ShadowLayout) activity.binding.roundView).setSelected(false);
            ((TextView) activity.binding.extraView).setVisibility(8);
        } else if (id == 2131296842) {
            // 编辑标签名称
            if (AppUtils.isDoubleClick()) return;
            AppContext.getCurrentActivity();
            PopupInfo popupOptions = new PopupInfo();
            popupOptions.autoOpenSoftInput = true;
            // The existing label is passed in, unlike LabelCreatePopupAction, which passes null.
            BasePopupView labelEditPopupView = new LabelEditPopupView(
                    AppContext.getCurrentActivity(), info, new LabelEditResultListener(this, info, i));
            labelEditPopupView.popupInfo = popupOptions;
            labelEditPopupView.show();
        }
    }
}
