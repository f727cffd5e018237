package com.caltarel.remind;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.PrefUtils;

/**
 * The application: activity tracking from the start; the third-party SDKs only once the user
 * has accepted the agreement (initSdks).
 */
public class MyApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static MyApplication instance;
    public static IWXAPI wxApi;
    public static Tencent tencent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app.toast.AppContext.application = this;
        registerActivityLifecycleCallbacks(app.toast.AppContext.callbacks);
        AppContext.register(this);
        io.realm.Realm.init(this);
        // photos, recordings and cached images go here (the FileProvider shares the cache folder)
        RemindUtils.imageCacheDir = getCacheDir().getPath();
        // On a later start the agreement has been accepted already, so the SDKs start at once.
        if (!PrefUtils.getBoolean(this, RemindUtils.firstAgreementKey, true)) {
            initSdks();
        }
    }

    public void initSdks() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);
    }

    public MyApplication get() {
        return this;
    }
}
