/*
 * Adapter for search tips that shows each tip's name with the keyword highlighted, its district
 * followed by its address, and a distance taken from the map controller.
 */
package adapter;

import app.map.MapController;
import app.util.AppUtils;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;

/**
 * Input tips of a place search: name (with the typed keyword highlighted), address and the
 * distance from the current location.
 */
public final class TipAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    /**
     * Set by the caller before refreshing; the empty default is passed to highlightText unchanged.
     */
    public String keyword = "";
    public MapController mapController;

    public TipAdapter() {
        super(R.layout.item_search_event);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip tip) {
        helper.setText(R.id.titleText, AppUtils.highlightText(tip.getName(), keyword));
        helper.setText(R.id.addressText, tip.getDistrict() + tip.getAddress());
        // Distance needs both a controller and a point; otherwise the field is cleared so a
        // recycled row shows no stale distance.
        if (mapController != null && tip.getPoint() != null) {
            helper.setText(R.id.timeText, mapController.getDistanceText(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
        } else {
            helper.setText(R.id.timeText, "");
        }
    }
}
