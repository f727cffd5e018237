package maplisteners;

import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Drops the circle being placed. A saved hole that was selected for editing keeps its circle.
 */
public final class RemoveClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public RemoveClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Integer selectedId = activity.mapHelper.selectedId;
        activity.mapHelper.setCircleSelected(selectedId != null, selectedId);
        activity.updateViewState(false);
    }
}
