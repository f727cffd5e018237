package maplisteners;

import android.view.View;

import com.amap.api.services.help.Tip;
import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A picked tip becomes the centre of a new black hole: the camera moves there and the radius
 * circle is drawn, as for a place picked from autocomplete.
 */
public final class TipItemClickListener implements OnItemClickListener {
    public final MapBlackHoleActivity activity;

    public TipItemClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Tip tip = (Tip) adapter.getItem(position);
        activity.hideKeyboard(activity.searchInput);
        double lat = tip.getPoint().getLatitude();
        double lng = tip.getPoint().getLongitude();
        activity.mapHelper.areaName = tip.getName();
        activity.mapHelper.address = tip.getDistrict() + tip.getAddress();
        activity.mapHelper.moveCameraTo(lat, lng);
        activity.binding.tipsCard.setVisibility(View.GONE);
        activity.updateViewState(true);
        activity.mapHelper.updateRadiusCircle(lat, lng);
    }
}
