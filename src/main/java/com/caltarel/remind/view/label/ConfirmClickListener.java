/*
 * Handles taps on the add button by sending the ids in `selected` to `callback`. Taps are ignored
 * while the button is not in its selected state, unless defaultClick is set.
 */
package com.caltarel.remind.view.label;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class ConfirmClickListener extends GuardedClickListener {
    public final BottomSelectView selectView;

    public ConfirmClickListener(BottomSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onGuardedClick(View v) {
       if (!selectView.defaultClick && !selectView.binding.shadowLayout.isSelected()) {
            return;
        }
        if (selectView.callback != null) {
            selectView.callback.onSelected(BottomSelectView.idsOf(selectView));
        }
    }
}
