/*
 * Click handler that opens LabelImportActivity. The intent is built from
 * AppContext.getCurrentActivity() but started from the held SelectContactActivity, so a current
 * activity must be available when the click happens.
 */
package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.label.LabelImportActivity;

/**
 * 打开快速导入页面
 */
public final class OpenLabelImportAction extends GuardedClickListener {

    private final SelectContactActivity activity;

    public OpenLabelImportAction(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent labelIntent = new Intent(AppContext.getCurrentActivity(), LabelImportActivity.class);
        activity.startActivity(labelIntent);
    }
}
