/*
 * Redraws the map's circles from a list of black-hole points. onNext clears every circle on the
 * shared LocationShareFragment.mapController, then converts each item's latitude and longitude,
 * writes the converted values back into the item as strings, and draws a circle there. Errors are
 * ignored.
 */
package app.friends;

import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.geo.CoordinateConverter;

public final class BlackHoleListObserver extends BaseObserver<List<BlackHoleData>> {
    @Override
    public void onError(ApiException apiException) {
    }

    @Override
    public void onNext(List<BlackHoleData> list) {

        LocationShareFragment.mapController.clearCircles(null);
        for (BlackHoleData blackHoleData : list) {
            double[] transformLatLng1 = CoordinateConverter.convert(Double.parseDouble(blackHoleData.getBlackLat()), Double.parseDouble(blackHoleData.getBlackLng()));
            blackHoleData.setBlackLat(String.valueOf(transformLatLng1[0]));
            blackHoleData.setBlackLng(String.valueOf(transformLatLng1[1]));
            LocationShareFragment.mapController.updateRadiusCircle(transformLatLng1[0], transformLatLng1[1]);
        }
    }
}
