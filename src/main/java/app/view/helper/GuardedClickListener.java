/*
 * Click listener that passes a click to onGuardedClick only when RemindUtils.shouldHandleClick
 * allows it. Subclasses implement onGuardedClick because onClick is final.
 */
package app.view.helper;

import android.view.View;

import app.common.RemindUtils;

public abstract class GuardedClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // 点击限制
        if (!RemindUtils.shouldHandleClick()) return;
        onGuardedClick(v);
    }
    public abstract void onGuardedClick(View v);
}
