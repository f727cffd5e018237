package maplisteners;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

import java.util.List;

/**
 * Draws every saved black hole as a kept circle and stores the list on the activity.
 */
public final class BlackHoleListCallback extends BaseObserver<List<BlackHoleData>> {
    public final MapBlackHoleActivity activity;

    public BlackHoleListCallback(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<BlackHoleData> list) {
        activity.blackHoles.clear();
        activity.mapHelper.clearCircles(null);
        for (BlackHoleData hole : list) {
            activity.blackHoles.add(hole);
            // Without the location permission the map is not set up yet, so nothing is drawn.
            if (activity.mapHelper.aMap == null) {
                continue;
            }
            activity.mapHelper.updateRadiusCircle(Double.parseDouble(hole.getBlackLat()), Double.parseDouble(hole.getBlackLng()));
            activity.mapHelper.setCircleSelected(true, hole.getHoleId());
        }
        activity.updateViewState(false);
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
