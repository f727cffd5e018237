/*
 * Shows a full-width, non-cancellable agreement prompt built from an inflated layout whose child
 * views are wrapped in a binding. The body text carries two clickable link spans. Confirming
 * stores the acceptance flags, starts the app's SDKs and tells the splash screen to move on after
 * a delay. Declining closes that splash screen. Both buttons need the callback to be a
 * SplashActivity.AgreementHandler, because it is cast to that type.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PrefUtils;

import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.ui.binding.MapSelectBinding;

import app.common.RemindUtils;

import remind.ui.AgreementLinkSpan;

import app.view.finder.ViewFinder;

public class AgreementDialog extends Dialog {

    /**
     * Kept for preference access, screen metrics and the link spans. Button handlers use the
     * activity held by the callback.
     */
    public Context context;
    
    public MapSelectBinding binding;
    
    /**
     * Must be set to a SplashActivity.AgreementHandler before a button is tapped. Otherwise the
     * cast in the click handlers throws. When it is null, a tap only dismisses the dialog.
     */
    public AgreementCallback callback;

    public AgreementDialog(Context context) {
        super(context, 2131886316);
        this.context = context;
    }

    /**
     * Android runs onCreate during the first show(), so setupContent runs here and again in show()
     * on that first display.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131493008, null, false);
        // Each step sets id to the view it looks up next. If a lookup returns null, the exception
        // below names the resource that is missing from the layout.
        int id = 2131296535;
        RoundLayout cencelBtn = (RoundLayout) ViewFinder.findChildViewById(view, 2131296535);
        if (cencelBtn != null) {
            id = 2131296536;
            TextView cencelText = (TextView) ViewFinder.findChildViewById(view, 2131296536);
            if (cencelText != null) {
                id = R.id.content;
                TextView contentText = (TextView) ViewFinder.findChildViewById(view, R.id.content);
                if (contentText != null) {
                    id = 2131296598;
                    RoundLayout okBtn = (RoundLayout) ViewFinder.findChildViewById(view, 2131296598);
                    if (okBtn != null) {
                        id = 2131296599;
                        TextView okText = (TextView) ViewFinder.findChildViewById(view, 2131296599);
                        if (okText != null) {
                            id = R.id.title;
                            TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                            if (titleText != null) {
                                id = 2131297489;
                                RelativeLayout topLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297489);
                                if (topLayout != null) {
                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                    binding = new MapSelectBinding(rootLayout, cencelBtn, cencelText, contentText, okBtn, okText, titleText, topLayout);
                                    setContentView((View) rootLayout);
                                    Window window = this.getWindow();
                                    WindowManager.LayoutParams params = window.getAttributes();
                                    // A factor of 1.0 makes the window exactly the screen width in
                                    // pixels.
                                    params.width = (int) ((double) context.getResources().getDisplayMetrics().widthPixels * 1.0D);
                                    // A dim amount of zero leaves whatever is behind the dialog
                                    // undimmed.
                                    params.dimAmount = 0.0F;
                                    window.setAttributes(params);
                                    
                                    setupContent();
                                    // Back presses and outside touches are both blocked, so only
                                    // the two buttons can close the dialog.
                                    setCanceledOnTouchOutside(false);
                                    setCancelable(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public final void setupContent() {
        String titleText = null;
        if (!TextUtils.isEmpty(null)) ((TextView)this.binding.title).setText(null);
        
        if (!TextUtils.isEmpty(null)) {
            ((TextView)this.binding.content).setText(null);
            ((TextView)this.binding.content).setVisibility(View.VISIBLE);
        }
        
        if (!TextUtils.isEmpty(null)) ((TextView)this.binding.okText).setText(null);
        
        // Only when the stored agreement-update flag is true does the title change to the update
        // wording. Otherwise the layout's own title stays.
        if (PrefUtils.getBoolean(AgreementDialog.this.context, RemindUtils.agreementVersionUpdateKey, false)) {
            titleText = "协议更新";
            ((TextView)this.binding.title).setText(titleText);
        }
        
        SpannableStringBuilder styledContent = new SpannableStringBuilder();
        styledContent.append("我们十分重视您的隐私权益,在您使用悦同行之前,请仔细阅读《悦同行用户协议》和《隐私政策》我们希望您特别了解以下几点:\n" +
                "1.悦同行是亲朋好友间分享位置信息的应用,我们会收集您的地理定位数据并实时分享给您的联系人。为了您的安全,请确保只添加您愿意分享位置的人;\n" +
                "2.我们也会收集您的其他必要(如名称)与非必要信息(如摄像头、麦克风、相册等),非必要信息只有在使用某些功能或服务时才会提示授权;\n" +
                "3.您提供的信息将被用于让我们为您提供服务,非协议中的特殊情况,我们不会向第三方提供您的个人信息;\n" +
                "4.如果您是14岁以下儿童的法定监护人,您可以在充分理解条款的基础下为您的孩子设立账号并使用应用。在任何其他情况下请确保账号的实际使用者知悉本软件条款与使用情况。");
        // link spans cover the user agreement and privacy policy titles in the text above
        styledContent.setSpan(new AgreementLinkSpan(context, "https://app-host.example/userAgreement.html"), 29, 36, 33);
        ((TextView)binding.content).setText(styledContent);
        // The content is set again after each span is added. After the movement method is set, the
        // text is set once more so the spans can handle taps.
        styledContent.setSpan(new AgreementLinkSpan(context, "https://app-host.example/privacyPolicy.html"), 39, 43, 33);
        ((TextView)binding.content).setText(styledContent);
        ((TextView)binding.content).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)binding.content).setText(styledContent);
        
        ((RoundLayout) binding.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is dismissed first, so it closes even when no callback is attached.
                AgreementDialog.this.dismiss();
                if (AgreementDialog.this.callback != null) {
                    SplashActivity.AgreementHandler callback = (SplashActivity.AgreementHandler)AgreementDialog.this.callback;
                    // These three writes record that the agreement was accepted. They clear the
                    // first-run and update flags and store the current agreement version,
                    // defaultTimes.
                    PrefUtils.putBoolean(callback.activity, RemindUtils.firstAgreementKey, false);
                    PrefUtils.putBoolean(callback.activity, RemindUtils.agreementVersionUpdateKey, false);
                    PrefUtils.putInt(callback.activity, RemindUtils.agreementVersionKey, RemindUtils.defaultTimes);
                    // SDK startup happens only after acceptance, so nothing it sets up runs before
                    // the user agrees.
                    MyApplication.instance.initSdks();
                    final View fadeView = (RelativeLayout) callback.activity.binding.contentLayout;
                    Animation anim = new AlphaAnimation(1F, 0F);
                    anim.setDuration(300);
                    // A 300 ms fade is started on the splash content, and the content is set to
                    // GONE straight after.
                    fadeView.startAnimation(anim);
                    ((RelativeLayout) callback.activity.binding.contentLayout).setVisibility(View.GONE);
                    SplashActivity splashActivity = callback.activity;
                    // After a 1500 ms delay, the splash activity's own navigate runnable runs on
                    // its handler.
                    splashActivity.handler.postDelayed(splashActivity.navigateRunnable,1500);
                }

            }
        });
        
        ((RoundLayout) binding.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AgreementDialog.this.dismiss();
                if (AgreementDialog.this.callback != null) {
                    SplashActivity.AgreementHandler callback = (SplashActivity.AgreementHandler)AgreementDialog.this.callback;
                    // Declining finishes the splash activity, so the app does not continue past
                    // this screen.
                    callback.activity.finish();
                }

            }
        });
    }
    
    @Override
    public final void show() {
        // Calling setupContent after super.show() repeats the text setup and the listeners each
        // time the dialog is shown.
        super.show();
        setupContent();
    }
    
    /**
     * This interface has no methods. The click handlers cast an implementation to its concrete
     * class to reach the activity.
     */
    public interface AgreementCallback {
        
    }
}
