package maplisteners;

import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Clear button of the black-hole search box: empties the box, which also hides the tips.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public ClearSearchClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchInput.setText("");
    }
}
