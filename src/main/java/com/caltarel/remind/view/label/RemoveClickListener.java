/*
 * Handles taps on the remove button. When the button is in its selected state and a callback
 * exists, it opens the removal confirmation with all currently selected ids.
 */
package com.caltarel.remind.view.label;

import android.view.View;

import app.view.helper.GuardedClickListener;

public final class RemoveClickListener extends GuardedClickListener {
    public final BottomSelectView selectView;

    public RemoveClickListener(BottomSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (!selectView.binding.editA.isSelected()) {
            return;
        }
        if (selectView.callback != null) {
            BottomSelectView.showRemoveOptions(selectView, BottomSelectView.idsOf(selectView));
        }
    }
}
