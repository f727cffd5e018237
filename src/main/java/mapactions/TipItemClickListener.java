/*
 * On a tapped tip, stores its name and address in mapHelper, puts the centre marker and camera on
 * its point, hides the list, and describes the pick as a chosen place rather than the own
 * position.
 */
package mapactions;

import android.view.View;

import com.amap.api.services.help.Tip;
import com.caltarel.remind.activity.map.MapSelectActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A picked tip moves the marker and the camera there and fills the location row with its
 * distance.
 */
public final class TipItemClickListener implements OnItemClickListener {
    public final MapSelectActivity activity;

    public TipItemClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter must hold Tip items with a point, since the cast and getPoint() are used
        // unchecked.
        Tip tip = (Tip) adapter.getItem(position);
        activity.hideKeyboard(view);
        double lat = tip.getPoint().getLatitude();
        double lng = tip.getPoint().getLongitude();
        activity.mapHelper.areaName = tip.getName();
        // District and address are joined with no separator, so district "A" and address "B" give
        // "AB".
        activity.mapHelper.address = tip.getDistrict() + tip.getAddress();
        activity.mapHelper.showCenterMarker(lat, lng, 2131493124);
        activity.mapHelper.moveCameraTo(lat, lng);
        activity.tipRecyclerView.setVisibility(View.GONE);
        // Cleared before showLocationInfo, because MapListener sets it true to label the row as
        // the own position, while a tip gets its distance.
        activity.currentLocation = false;
        activity.showLocationInfo(lat, lng);
    }
}
