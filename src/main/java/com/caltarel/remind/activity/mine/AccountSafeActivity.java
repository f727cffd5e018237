/*
 * Shows the account security screen, with password, account deletion and third-party binding rows.
 * onCreate checks each required view, registers the activity for app events, wires the rows and
 * requests the current binding state. The wechatBind value in that state selects or clears the
 * binding layout. An event with id 30 carries an open id, which is signed and sent as a bind
 * request whose result goes to AccountSafeRefreshObserver. The event registration lasts until
 * onDestroy.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;
import app.settings.AccountSafeRefreshObserver;
import app.settings.DeleteAccountClickListener;
import app.settings.PasswordClickListener;
import app.settings.WechatBindClickListener;
import app.ui.binding.AccountSafeBinding;
import app.ui.binding.ProfileBinding;
import app.statusbar.StatusBarUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;
import app.friend2.ActionClickListener;

import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.mine.BindInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

public class AccountSafeActivity extends BaseActivity implements EventSubscriber {
    public AccountSafeBinding binding;

    /**
     * Copied from RemindUtils.currentLogin in onCreate; it must be non-null by then, because
     * getPwdSet is called on it at once.
     */
    public LoginInfo loginInfo;
    /**
     * Latest result of loadBindInfo; onEvent builds its own request object and leaves this field
     * unchanged.
     */
    public BindInfo bindInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492911, null, false);
        // Each lookup first stores its id in missingId, so a missing view falls through to the
        // exception naming that id; success returns early.
        int missingId = 2131296476;
        TextView accountText = (TextView) ViewFinder.findChildViewById(root, 2131296476);
        if (accountText != null) {
            missingId = 2131296519;
            ShadowLayout wechatLayout = (ShadowLayout) ViewFinder.findChildViewById(root, 2131296519);
            if (wechatLayout != null) {
                missingId = 2131296903;
                LinearLayout firstRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131296903);
                if (firstRow != null) {
                    missingId = 2131296912;
                    LinearLayout secondRow = (LinearLayout) ViewFinder.findChildViewById(root, 2131296912);
                    if (secondRow != null) {
                        missingId = 2131297489;
                        View toolbarView = ViewFinder.findChildViewById(root, 2131297489);
                        if (toolbarView != null) {
                            ProfileBinding toolbar = ProfileBinding.bind(toolbarView);
                            missingId = 2131297566;
                            TextView statusText = (TextView) ViewFinder.findChildViewById(root, 2131297566);
                            if (statusText != null) {
                                missingId = 2131297705;
                                TextView hintText = (TextView) ViewFinder.findChildViewById(root, 2131297705);
                                if (hintText != null) {
                                    binding = new AccountSafeBinding((LinearLayout) root, accountText, wechatLayout,
                                            firstRow, secondRow, toolbar, statusText, hintText);
                                    setContentView(binding.getRoot());
                                    StatusBarUtils.setTransparent(this);
                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                    // Paired with removeListener in onDestroy; onEvent can be
                                    // called between the two.
                                    new EventBusHelper().addListener(this);
                                    ((ProfileBinding) binding.toolbar).infoLayout.setOnClickListener(new ActionClickListener(this,9));
                                    ((ProfileBinding) binding.toolbar).labelText.setText("第三方登录");
                                    ((ShadowLayout) binding.wechatLayout).setOnClickListener(new WechatBindClickListener(this));
                                    ((LinearLayout) binding.deleteAccountRow).setOnClickListener(new DeleteAccountClickListener(this));
                                    ((LinearLayout) binding.passwordRow).setOnClickListener(new PasswordClickListener(this));
                                    // The request runs asynchronously, so the password label below
                                    // is set without waiting for it.
                                    loadBindInfo();

                                    loginInfo = RemindUtils.currentLogin;
                                    // A pwdSet of 0 relabels the password row as 设置密码 (set
                                    // password); any other value keeps the layout's text.
                                    if (loginInfo.getPwdSet() == 0) {
                                        ((TextView) binding.passwordStatusText).setText("设置密码");
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fetches the binding state through the scheduler and RxUtils.handleResult transformers, with
     * bindToLifecycle tying the subscription to this activity.
     */
    public final void loadBindInfo() {
        RetrofitApiFactory.createApi(BaseApi.class).bindInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<BindInfo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks hide the loading indicator; an error only shows its
                        // message as a toast and keeps the previous bindInfo.
                        AccountSafeActivity.this.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BindInfo bindInfo) {
                        AccountSafeActivity.this.hideLoading();
                        AccountSafeActivity.this.bindInfo = bindInfo;
                        // Only a value of exactly 1 selects the binding layout; 0 or any other
                        // value deselects it.
                        boolean wechatBind = bindInfo.getWechatBind() == 1;
                        ((ShadowLayout) binding.wechatLayout).setSelected(wechatBind);
                    }
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the listener stops event delivery to this activity once it is destroyed.
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onEvent(EventData eventData) {
        // Other event ids are ignored; for id 30 the event data must be a String, because it is
        // cast directly.
        if (eventData.getEventId() == 30) {
            String wechatOpenId = (String) eventData.getData();
            BindInfo bindInfo = new BindInfo();
            bindInfo.setWechatOpenId(wechatOpenId);
            showLoading("");
            // The sign is generated after the open id is set, so generateSign receives the object
            // with the id already in place.
            bindInfo.setSign(RemindUtils.generateSign(bindInfo));
            // Uses the same scheduler, result and lifecycle chain as loadBindInfo; the outcome
            // goes to AccountSafeRefreshObserver, which is given this activity.
            RetrofitApiFactory.createApi(BaseApi.class).thirdBind(bindInfo)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new AccountSafeRefreshObserver(this));
        }
    }
}
