package com.caltarel.remind.popup;

import app.util.ToastUtils;

import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

/**
 * Result handler for a location setting update. Failures are printed and shown to the user
 * as a toast.
 */
public final class SettingSaveObserver extends BaseObserver<Object> {
    public final LocationSetting setting;
    public SettingSaveObserver(LocationSetting setting) {
        this.setting = setting;
    }
    @Override
    public final void onError(ApiException ee) {
        ee.printStackTrace();
        ToastUtils.showToast("设置保存失败，请重试");
    }
    @Override
    public final void onNext(Object result) {
        // The toast appears only when the saved setting has stealth set to 1. A null stealth value
        // throws here.
        if (setting.getIsStealth().intValue() == 1) {
            ToastUtils.showToast("隐身开启后，好友将无法看到你的位置");
        }
    }
}
