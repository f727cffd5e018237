/*
 * Starts LabelManageActivity from the label list. The intent is built with the current activity
 * from AppContext as its context and launched through the list activity.
 */
package app.label.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.label.LabelListActivity;
import com.caltarel.remind.activity.label.LabelManageActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

/**
 * 标签管理
 */
public final class LabelListManageAction extends GuardedClickListener {
    public final LabelListActivity activity;

    public LabelListManageAction(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View view) {
        activity.startActivity(new Intent(AppContext.getCurrentActivity(), LabelManageActivity.class));
    }
}
