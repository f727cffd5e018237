/*
 * Opens the label-edit popup with no existing label and raises the soft keyboard automatically.
 * When the popup reports a created label, it schedules a label reload on the list activity's
 * handler one second later. It then opens the detail screen with the new label and the create
 * flag. onGuardedClick is the override that the GuardedClickListener base invokes for a click.
 */
package app.label.listeners;

import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.activity.label.LabelListActivity;
import com.caltarel.remind.popup.LabelEditPopupView;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;

/**
 * 创建标签
 */
public final class LabelCreatePopupAction extends GuardedClickListener {
    public final LabelListActivity activity;

    public LabelCreatePopupAction(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View view) {
        AppContext.getCurrentActivity();
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.autoOpenSoftInput = true;
        // No existing label is passed in. The callback acts only when isCreate is true, so a save
        // reported with false does nothing here.
        BasePopupView labelEditPopupView = new LabelEditPopupView(
                AppContext.getCurrentActivity(), null, (info, isCreate) -> {
            if (isCreate) {
                // 延迟刷新标签列表
                activity.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() { activity.loadLabels(); }
                }, 1000);
                // 跳转到标签详情页
                Intent intent = new Intent(AppContext.getCurrentActivity(), LabelDetailActivity.class);
                // The detail screen gets the saved label under "Label" and the create flag under
                // "isCreate". LabelListItemClickListener uses the same "Label" key but sends no
                // flag.
                intent.putExtra("Label", info);
                intent.putExtra("isCreate", true);
                activity.startActivity(intent);
            }
        });
        labelEditPopupView.popupInfo = popupOptions;
        labelEditPopupView.show();
    }
}
