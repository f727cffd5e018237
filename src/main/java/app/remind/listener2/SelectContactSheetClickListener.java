/*
 * Click listener that closes the contact picker's bottom sheet by setting the activity's
 * BottomSheetBehavior to STATE_HIDDEN; the clicked view is not used.
 */
package app.remind.listener2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.caltarel.remind.activity.SelectContactActivity;

/**
 * 关闭抽屉
 */
public final class SelectContactSheetClickListener implements View.OnClickListener {

    private final SelectContactActivity activity;


    public SelectContactSheetClickListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}
