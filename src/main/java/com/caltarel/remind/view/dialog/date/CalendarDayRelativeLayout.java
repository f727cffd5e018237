package com.caltarel.remind.view.dialog.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.caltarel.remind.R;

/**
 * A customized {@link RelativeLayout} that sets the background of a day cell view by itself.
 */
public class CalendarDayRelativeLayout extends RelativeLayout {

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyDefaultBackground() {
        setBackground(getResources().getDrawable(R.drawable.bg_date_selected));
    }

    /**
     * true gives the fully selected drawable, false the half drawable, so a cell can render as
     * either an end of a range or a partial segment.
     */
    public final void applyBackground(boolean endOfStartEndBound) {
        int res = endOfStartEndBound ? R.drawable.bg_date_selected : R.drawable.bg_date_half;
        setBackground(getResources().getDrawable(res));
    }
}
