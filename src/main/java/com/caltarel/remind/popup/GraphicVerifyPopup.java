/*
 * Shows a centred popup that loads an image captcha for the stored phone number, then submits what
 * the user typed to request a verification code. onCreate binds the views, wires the listeners and
 * at once fetches the first captcha, which getKaptchaCode decodes from Base64 into the image view.
 * getVerifyCode sends the phone number and the typed text. On the success code it asks the owning
 * PhoneLoginActivity to start its countdown and closes the popup. The static fetchKaptcha and
 * submitVerification let other classes run the two private requests; both requests read binding,
 * so onCreate must have run first.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.GraphicVerifyObserver;

import app.util.ToastUtils;

import app.common.RemindUtils;

import app.ui.binding.FragmentSearchBinding;

import app.friend2.MultiActionClickListener;

import app.popup.listeners.GraphicVerifyInputWatcher;
import app.popup.listeners.GraphicVerifyConfirmClick;
import app.popup.listeners.GraphicVerifyNextClick;

import app.view.finder.ViewFinder;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.bean.login.KaptchaCode;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLinearLayout;

public class GraphicVerifyPopup extends CenterPopupView {

    /**
     * Null until onCreate builds it; both requests reach their views through it.
     */
    public FragmentSearchBinding binding;

    /**
     * Phone number sent in both the captcha request and the verification request.
     */
    public String mobile;

    public GraphicVerifyPopup.VerifyCallback callback;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Declares no methods. getVerifyCode casts the held instance to GraphicVerifyObserver to reach
     * the login activity, so any other implementation fails there with a ClassCastException once
     * the success code arrives.
     */
    public interface VerifyCallback {
    }

    public GraphicVerifyPopup(Activity context, String phone, VerifyCallback callback) {

        super(context);

        mobile = phone;

        this.callback = callback;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.f_search;
    }

    @Override
    public final void onCreate() {

        View popupImplView = getPopupImplView();
        // id always holds the ID of the lookup being tried. When a lookup returns null, the
        // exception below names exactly that view; each view that is found moves id on to the next
        // ID.
        int id = 2131296429;
        ImageView closeImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296429);
        if (closeImage != null) {
            id = 2131296514;
            ShadowLayout nextButton = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296514);
            if (nextButton != null) {
                id = 2131296633;
                EditText codeInput = (EditText) ViewFinder.findChildViewById(popupImplView, 2131296633);
                if (codeInput != null) {
                    id = 2131296780;
                    ImageView codeImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296780);
                    if (codeImage != null) {
                        id = 2131296842;
                        RoundLinearLayout inputLayout = (RoundLinearLayout) ViewFinder.findChildViewById(popupImplView, 2131296842);
                        if (inputLayout != null) {
                            id = 2131297701;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297701);
                            if (titleText != null) {

                                // Reached only when all six child views were found; the binding
                                // keeps the root and every child for the listeners and the request
                                // callbacks.
                                binding = new FragmentSearchBinding((RelativeLayout) popupImplView, closeImage, nextButton,
                                        codeInput, codeImage, inputLayout, titleText);

                                closeImage.setOnClickListener(new MultiActionClickListener(this, 10));

                                // The watcher and both click listeners receive this popup. They
                                // are attached to the binding's thirdView, sixthView and
                                // fifthView, cast to EditText, ImageView and ShadowLayout.
                                GraphicVerifyInputWatcher graphicVerifyInputWatcher = new GraphicVerifyInputWatcher(this);

                                ((EditText) binding.thirdView).addTextChangedListener(graphicVerifyInputWatcher);

                                ((ImageView) binding.sixthView).setOnClickListener(new GraphicVerifyConfirmClick(this));

                                ((ShadowLayout) binding.fifthView).setOnClickListener(new GraphicVerifyNextClick(this));

                                // Runs last, after binding is set, because the captcha callback
                                // writes its bitmap into binding.sixthView and would fail on a
                                // null binding.
                                getKaptchaCode();

                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the tracked ID into its
        // resource name for the message.
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final void onDismiss() {

    }

    private void getKaptchaCode() {

        LoginRQ loginRQ = new LoginRQ();

        loginRQ.setMobile(mobile);

        // The sign is computed after setMobile, so generateSign receives the request with the
        // number already in place.
        loginRQ.setSign(RemindUtils.generateSign(loginRQ));

        // handleResult is composed here, and onNext casts what it receives to KaptchaCode.
        // getVerifyCode skips handleResult and casts to BaseData instead.
        RetrofitApiFactory.createApi(BaseApi.class)
                .kaptchaCode(loginRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver() {

                    @Override
                    public final void onNext(Object o) {
                        KaptchaCode code = (KaptchaCode) o;
                        try {
                            ImageView codeImage = (ImageView) binding.sixthView;
                            // Malformed Base64 makes decode throw IllegalArgumentException, which
                            // the catch below handles, leaving the previous image shown. Bytes
                            // that are not an image make decodeByteArray return null, and
                            // setImageBitmap(null) clears the view.
                            byte[] img = Base64.decode(code.getVerifyCode(), Base64.DEFAULT);
                            codeImage.setImageBitmap(BitmapFactory.decodeByteArray(img, 0, img.length));
                        } catch (Exception e) {
                            // Decode failures are only logged; the popup stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onError(ApiException e) {
                        // Request errors show the exception message as a toast and leave the
                        // current image unchanged.
                        ToastUtils.showToast(e.getMessage());
                    }
                });

    }

    private void getVerifyCode() {

        // The sign is generated last, after both the mobile number and the typed text are set on
        // the request.
        VerificationCodeRQ verificationCodeRQ = new VerificationCodeRQ();

        verificationCodeRQ.setMobile(mobile);

        // The text is sent as typed, with no trimming or length check here; an empty field goes
        // out as an empty string.
        verificationCodeRQ.setVerification(((EditText) binding.thirdView).getText().toString());

        verificationCodeRQ.setSign(RemindUtils.generateSign(verificationCodeRQ));

        RetrofitApiFactory.createApi(BaseApi.class)
                .verificationCode(verificationCodeRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onNext(Object o) {
                        BaseData baseData = (BaseData) o;
                        // Only reCode "0000" takes the success path. Any other code shows reMsg
                        // and dismiss() is not called.
                        if (baseData.getReCode().equals("0000")) {
                            if (callback != null) {
                                // Walks from the callback to its observer's activity field.
                                PhoneLoginActivity loginActivity = ((GraphicVerifyObserver) callback).observer.activity;
                                // startCountdown receives whether the resend control is VISIBLE at this
                                // moment.
                                boolean visible = loginActivity.binding.passwordToggleView.getVisibility() == View.VISIBLE;
                                PhoneLoginActivity.startCountdown(loginActivity, visible);
                            }
                            // Runs on the success code whether or not a callback was supplied.
                            GraphicVerifyPopup.this.dismiss();
                        } else {
                            ToastUtils.showToast(baseData.getReMsg());
                        }
                    }

                    @Override
                    public final void onError(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Static entry points that run the private request methods on the given popup.
     */
    public static void fetchKaptcha(GraphicVerifyPopup popup) {
        popup.getKaptchaCode();
    }

    public static void submitVerification(GraphicVerifyPopup popup) {
        popup.getVerifyCode();
    }
}
