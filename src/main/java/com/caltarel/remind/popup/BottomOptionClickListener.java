package com.caltarel.remind.popup;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class BottomOptionClickListener extends GuardedClickListener {
    public final BottomOptionPopup popup;
    public final int option;

    public BottomOptionClickListener(BottomOptionPopup popup, int option) {
        this.popup = popup;
        this.option = option;
    }

    @Override
    public void onGuardedClick(View v) {
        // The callback gets the option fixed when this listener was created.
        if (popup.callback != null) {
            // 回调选中的选项
            popup.callback.onOptionSelected(this.option);
        }
        // dismiss() runs after the callback and also when no callback is set.
        popup.dismiss();
    }
}
