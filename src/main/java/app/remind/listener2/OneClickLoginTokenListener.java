/*
 * Receives the one-click login token result and, on success, exchanges the token for a login with
 * the backend. For code 600000 the success path builds a signed OneClickLoginRQ from the verify
 * token and stored preferences. It posts the request through BaseApi.oneClickLogin, bound to the
 * activity's lifecycle. On a reply it closes the verify page and hands the LoginInfo to
 * MainActivity.onLoginSuccess. The failure path hides the loading indicator, may show the message
 * as a toast, and always closes the verify page.
 */
package app.remind.listener2;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.OneClickLoginRQ;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取token
 */
public final class OneClickLoginTokenListener implements UMTokenResultListener {

    private final MainActivity activity;
    private final boolean showDialog;

    public OneClickLoginTokenListener(MainActivity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onTokenSuccess(String s) {
        // Here the loading indicator is hidden only when showDialog is set, whereas onTokenFailed
        // hides it unconditionally.
        if (showDialog) {
            activity.hideLoading();
        }
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            "600001".equals(tokenRet.getCode());

            // Any other code falls through with no request and no page close. Parse exceptions are
            // caught below and only printed.
            if ("600000".equals(tokenRet.getCode())) {
                // The request gets the verify token plus the stored push token, brand, imei and
                // oaid values before generateSign receives it. The brand defaults to 2 when no
                // preference is stored.
                OneClickLoginRQ request = new OneClickLoginRQ();
                request.setVerifyToken(tokenRet.getToken());
                request.setToken(PrefUtils.getString(AppContext.getCurrentActivity(),
                        RemindUtils.pushTokenKey));
                //设置品牌
                request.setBrand(PrefUtils.getIntOrDefault(AppContext.getCurrentActivity(), RemindUtils.pushBrandKey, 2));
                request.setImei2(PrefUtils.getString(AppContext.getCurrentActivity(),
                        RemindUtils.imeiKey));
                request.setOaid2(PrefUtils.getString(AppContext.getCurrentActivity(),
                        RemindUtils.oaidKey));
                //签名
                request.setSign(RemindUtils.generateSign(request));
                //登录请求接口
                BaseApi baseApi = RetrofitApiFactory.createApi(BaseApi.class);
                baseApi.oneClickLogin(request)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(activity.bindToLifecycle())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onNext(Object obj) {
                                LoginInfo info = (LoginInfo) obj;
                                MainActivity.quitVerifyPage(activity);
                                MainActivity.onLoginSuccess(activity, info, 1);
                            }

                            @Override
                            public void onError(ApiException e) {
                                MainActivity.quitVerifyPage(activity);
                                ToastUtils.showToast(e.getMessage());
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenFailed(String s) {
        activity.hideLoading();

        try {
            JSONObject jsonObject = new JSONObject(s);
            String msg = jsonObject.getString("msg");
            String code = jsonObject.getString("code");
            // Code 700000 never produces a toast, and no toast appears when showDialog is false.
            // Malformed JSON, however, shows the fixed unsupported-login toast whatever showDialog
            // is.
            if (!code.equals("700000") && showDialog) {
                ToastUtils.showToast(msg);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastUtils.showToast("暂不支持一键登录");
        }
        MainActivity.quitVerifyPage(activity);
    }
}
