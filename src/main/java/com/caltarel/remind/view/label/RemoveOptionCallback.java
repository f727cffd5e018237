/*
 * Runs when the removal option is picked. It closes the friend picker if one is open, clears the
 * reference, and then sends the ids to `callback`. The ids are the ones captured when the option
 * popup opened.
 */
package com.caltarel.remind.view.label;

import com.caltarel.remind.popup.BottomOptionPopup;

import java.util.List;

public final class RemoveOptionCallback implements BottomOptionPopup.OptionCallback {
    public final BottomSelectView selectView;
    public final List ids;

    public RemoveOptionCallback(BottomSelectView selectView, List ids) {
        this.selectView = selectView;
        this.ids = ids;
    }

    @Override
    public final void onOptionSelected(int position) {
        if (selectView.popup != null) {
            selectView.popup.dismiss();
            selectView.popup = null;
        }
        selectView.callback.onSelected(ids);
    }
}
