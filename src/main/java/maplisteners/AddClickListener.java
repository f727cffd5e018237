/*
 * Builds a BlackHoleData from the centre marker's position and mapHelper's name and address, with
 * a range fixed at 500. It signs the data and sends it as an add when mapHelper.selectedId is
 * null, otherwise as an edit. On success the saved hole takes the place of any entry with the same
 * id in activity.blackHoles, its circle is marked selected and the view state is reset. On failure
 * the loading is hidden and the error text is toasted.
 */
package maplisteners;

import android.view.View;

import app.common.RemindUtils;
import app.util.ToastUtils;

import com.amap.api.maps.model.LatLng;
import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import io.reactivex.Observable;

import com.caltarel.remind.http.BaseData;

/**
 * Saves the circle now drawn as a black hole: a new one through /location/hole_set, or, when a
 * saved hole is selected for editing, the same hole through /location/hole_update.
 */
public final class AddClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public AddClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a centre marker there is no circle to save, so the tap does nothing.
        if (activity.mapHelper.centerMarker == null) {
            return;
        }
        LatLng center = activity.mapHelper.centerMarker.getPosition();
        // Latitude and longitude go to the server as strings made by String.valueOf.
        final BlackHoleData data = new BlackHoleData(activity.mapHelper.areaName, activity.mapHelper.address,
                String.valueOf(center.latitude), String.valueOf(center.longitude));
        data.setBlackRange(500);
        // Captured once, so the add-or-edit choice and the list update in onNext use the same id
        // even if selectedId changes while the request runs.
        final Integer editId = activity.mapHelper.selectedId;
        data.setHoleId(editId);
        // The sign is computed after range and id are set, so it is taken over the final field
        // values.
        data.setSign(RemindUtils.generateSign(data));
        BaseApi api = RetrofitApiFactory.createApi(BaseApi.class);
        Observable<BaseData<BlackHoleData>> request = editId == null ? api.addBlackHole(data) : api.editBlackHole(data);
        activity.showLoading("");
        request.compose(RxUtils.<BaseData<BlackHoleData>>rxSchedulerHelper())
                .compose(RxUtils.<BlackHoleData>handleResult())
                .subscribe(new BaseObserver<BlackHoleData>() {
                    @Override
                    public void onNext(BlackHoleData saved) {
                        activity.hideLoading();
                        // The server's copy is used only when it carries a hole id; otherwise the
                        // locally built data is kept, whose id is null for a new hole.
                        BlackHoleData hole = saved != null && saved.getHoleId() != null ? saved : data;
                        if (editId != null) {
                            // For an edit the old entry with the same id is removed first, so the
                            // edited hole is not listed twice.
                            activity.blackHoles.removeIf(item -> editId.equals(((BlackHoleData) item).getHoleId()));
                        }
                        activity.blackHoles.add(hole);
                        activity.mapHelper.setCircleSelected(true, hole.getHoleId());
                        // The same false that the list load passes, in contrast to the true a long
                        // press sends.
                        activity.updateViewState(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
