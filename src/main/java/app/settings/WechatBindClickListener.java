/*
 * On the account-security screen, toggles the WeChat link from the current binding state. When the
 * account is unbound, it sends a WeChat authorization request through the app-wide API object.
 * When it is bound, it asks for confirmation and then posts an unbind request, whose reply
 * ThirdUnbindObserver handles by reloading the binding info. bindInfo must already be loaded
 * before a click.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.bean.mine.BindInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Objects;

import app.remind.listener2.BaseActivity;
import app.common.AppContext;
import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;
import app.util.AppUtils;
import app.util.ToastUtils;

public final class WechatBindClickListener extends GuardedClickListener {
    public final AccountSafeActivity activity;

    public WechatBindClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // A getWechatBind() value of 0 takes the bind path, and any other value opens the unbind
        // confirmation.
        if (activity.bindInfo.getWechatBind() == 0) {

            //微信登录
            if (!AppUtils.isWeChatInstalled(activity)) {
                ToastUtils.showToast("未安装微信APP");
            } else {
                // Sends an authorization request with the snsapi_userinfo scope and a fixed state
                // value. This method does not wait for the reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "zaihu";
                MyApplication.wxApi.sendReq(req);
            }
        } else {
            // Cancel does nothing, and only confirm starts the unbind request.
            CommonTipDialog.ActionListener actionListener = new CommonTipDialog.ActionListener() {
                @Override
                public final void onCancel() {
                }

                @Override
                public final void onConfirm() {// unbind
                    final BindInfo info = new BindInfo();
                    // The unbind sends bindType 1. Loading is shown before the request so that
                    // ThirdUnbindObserver's hideLoading ends it on either outcome.
                    info.setBindType(1);
                    activity.showLoading("");
                    // The sign is computed after bindType is set, so generateSign receives the
                    // filled request.
                    info.setSign(RemindUtils.generateSign(info));
                    RetrofitApiFactory.createApi(BaseApi.class)
                            .thirdUnBind(info)
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(RxUtils.handleResult())
                            .compose(activity.bindToLifecycle())
                            .subscribe(new ThirdUnbindObserver(activity));
                }
            };
            // The dialog is built on AppContext's current activity rather than the stored one.
            // requireNonNull throws a NullPointerException at once if there is no current
            // activity.
            BaseActivity baseActivity = AppContext.getCurrentActivity();
            CommonTipDialog confirmDialog = new CommonTipDialog(Objects.requireNonNull(baseActivity));
            // The title, the warning text and both button labels are set before show. The warning
            // says that after unbinding, WeChat can no longer be used to log in to this account.
            confirmDialog.title = "确认解绑";
            confirmDialog.subtitle = "解绑微信账号后将无法继续使用它登录该提醒宝账号";
            confirmDialog.cancelText = "取消";
            confirmDialog.confirmText = "确认";
            confirmDialog.listener = actionListener;
            confirmDialog.show();
        }
    }
}
