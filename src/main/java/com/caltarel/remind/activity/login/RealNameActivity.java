/*
 * Shows a real-name verification form with name, ID number and captcha inputs, and fetches a
 * captcha image from the server. onCreate resolves each view, builds the binding, reads LoginInfo
 * from the intent and then calls loadKaptchaCode, which needs that LoginInfo's token. The captcha
 * arrives as Base64 text and is decoded into the captcha image. Input changes go to one shared
 * watcher, and submitting goes to RealNameSubmitClickListener.
 */
package com.caltarel.remind.activity.login;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remind.listener2.BaseActivity;
import app.ui.binding.AccountSafeBinding;
import app.ui.binding.ProfileBinding;
import app.common.RemindUtils;
import app.view.finder.ViewFinder;
import app.friend2.MultiActionClickListener;
import app.login.RealNameClickListener;
import app.login.RealNameInputWatcher;
import app.login.RealNameSubmitClickListener;
import app.statusbar.StatusBarUtils;
import app.util.ToastUtils;

import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.login.KaptchaCode;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public AccountSafeBinding binding;
    /**
     * Read from the "LoginInfo" intent extra in onCreate. loadKaptchaCode dereferences it, so a
     * missing extra makes that first call throw.
     */
    public LoginInfo loginInfo;

    /**
     * Sends a request carrying only the stored token and its sign, which is computed after the
     * token is set. On success the verify code is decoded from Base64 and shown as a bitmap. A
     * decoding exception is printed and leaves the current image in place, and a request error
     * only shows a toast.
     */
    public final void loadKaptchaCode() {
        LoginRQ loginRQ = new LoginRQ();
        loginRQ.setToken(loginInfo.getToken());
        loginRQ.setSign(RemindUtils.generateSign(loginRQ));

        RetrofitApiFactory.createApi(BaseApi.class)
                .kaptchaCode(loginRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult()).compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onNext(Object obj) {
                        KaptchaCode kaptchaCode = (KaptchaCode) obj;
                        try {
                            // Decoded with Base64's default flags. Text that is not valid Base64
                            // throws and is caught below.
                            byte[] decode = Base64.decode(kaptchaCode.getVerifyCode(), 0);
                            ((ImageView) binding.captchaImage).setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(ApiException apiException) {
                        // The error path only shows the message; the captcha image is left
                        // unchanged.
                        ToastUtils.showToast(apiException.getMessage());
                    }
                });
    }

    /**
     * Follows the same pattern as other screens: i holds the ID being looked up, so the exception
     * at the end names the first missing view. Once all views exist, the method binds them, wires
     * the listeners, reads loginInfo, requests the first captcha and attaches the input watcher.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492969, null, false);
        int i = R.id.submit_layout;
        ShadowLayout submitLayout = (ShadowLayout) ViewFinder.findChildViewById(inflate, R.id.submit_layout);
        if (submitLayout != null) {
            i = R.id.name_input;
            EditText nameInput = (EditText) ViewFinder.findChildViewById(inflate, R.id.name_input);
            if (nameInput != null) {
                i = R.id.id_number_input;
                EditText idNumberInput = (EditText) ViewFinder.findChildViewById(inflate, R.id.id_number_input);
                if (idNumberInput != null) {
                    i = R.id.captcha_input;
                    EditText captchaInput = (EditText) ViewFinder.findChildViewById(inflate, R.id.captcha_input);
                    if (captchaInput != null) {
                        i = R.id.captchaImage;
                        ImageView captchaImage = (ImageView) ViewFinder.findChildViewById(inflate, R.id.captchaImage);
                        if (captchaImage != null) {
                            i = R.id.profile;
                            View profile = ViewFinder.findChildViewById(inflate, R.id.profile);
                            if (profile != null) {
                                ProfileBinding profileBinding = ProfileBinding.bind(profile);
                                i = R.id.submit_text;
                                TextView submitText = (TextView) ViewFinder.findChildViewById(inflate, R.id.submit_text);
                                if (submitText != null) {
                                    binding = new AccountSafeBinding((LinearLayout) inflate, submitLayout, nameInput, idNumberInput, captchaInput, captchaImage, profileBinding, submitText);
                                    setContentView(binding.getRoot());
                                    StatusBarUtils.setTransparent(this);
                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                    ((ProfileBinding) binding.profile).infoLayout.setOnClickListener(new MultiActionClickListener(this, 3));
                                    ((ProfileBinding) binding.profile).labelText.setText("实名认证");
                                    ((ImageView) binding.captchaImage).setOnClickListener(new RealNameClickListener(this));
                                    ((ShadowLayout) binding.submitLayout).setOnClickListener(new RealNameSubmitClickListener(this));
                                    // This must come before loadKaptchaCode on the next line,
                                    // which reads the token from loginInfo.
                                    loginInfo = (LoginInfo) getIntent().getSerializableExtra("LoginInfo");
                                    loadKaptchaCode();
                                    // One watcher instance listens to all three inputs, so any
                                    // edit to the name, ID number or captcha triggers the same
                                    // callback.
                                    RealNameInputWatcher realNameInputWatcher = new RealNameInputWatcher(this);
                                    ((EditText) binding.nameInput).addTextChangedListener(realNameInputWatcher);
                                    ((EditText) binding.idNumberInput).addTextChangedListener(realNameInputWatcher);
                                    ((EditText) binding.captchaInput).addTextChangedListener(realNameInputWatcher);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returns null. The message carries the resource name of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
