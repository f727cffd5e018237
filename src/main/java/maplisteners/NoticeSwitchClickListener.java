/*
 * Toggles the notice switch on screen at once and writes the new value into the shared
 * RemindUtils.instance.locationSetting. It then re-signs the whole setting and sends it to the
 * server. If the request fails, the tag, icon, value and sign are all put back and the error is
 * toasted.
 */
package maplisteners;

import android.view.View;

import app.common.RemindUtils;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import app.util.ToastUtils;

/**
 * Flips the black-hole notice switch ("ON"/"OFF" tag on the view) and saves it with the location
 * settings.
 */
public final class NoticeSwitchClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public NoticeSwitchClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any tag other than "ON", including null before the first tap, counts as off, so the
        // first tap turns the switch on.
        boolean on = !"ON".equals(activity.binding.noticeSwitch.getTag());
        activity.binding.noticeSwitch.setTag(on ? "ON" : "OFF");
        // The icon follows the new state; the error path swaps the two ids back.
        activity.binding.noticeSwitch.setImageResource(on ? 2131624030 : 2131624029);
        // The shared setting object is changed in place, so other readers see the new value before
        // the server answers.
        LocationSetting setting = RemindUtils.instance.locationSetting;
        setting.setBlackNotice(on ? 1 : 0);
        // Re-signed after the change so the sign is computed over the new blackNotice.
        setting.setSign(RemindUtils.generateSign(setting));
        RetrofitApiFactory.createApi(BaseApi.class).updateLocationSetting(setting)
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The rollback uses the captured on, so it restores the state from before
                        // this tap.
                        activity.binding.noticeSwitch.setTag(on ? "OFF" : "ON");
                        activity.binding.noticeSwitch.setImageResource(on ? 2131624029 : 2131624030);
                        setting.setBlackNotice(on ? 0 : 1);
                        // Signed again so the sign matches the restored value.
                        setting.setSign(RemindUtils.generateSign(setting));
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
