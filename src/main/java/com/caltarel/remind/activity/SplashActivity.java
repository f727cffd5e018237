/*
 * Shows the splash layout, then either opens the agreement dialog or schedules NavigateRunnable on
 * a handler to leave the screen after two seconds. The handler and the runnable are fields so that
 * onDestroy can cancel a pending navigation.
 */
package com.caltarel.remind.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.remind.listener2.BaseActivity;

import com.caltarel.remind.view.dialog.AgreementDialog;

import app.common.RemindUtils;

import holder.SplashBinding;

import app.statusbar.StatusBarUtils;

import app.util.PrefUtils;

import app.view.finder.ViewFinder;

public class SplashActivity extends BaseActivity {
    public SplashBinding binding;

    //用于延迟跳转的handler
    public Handler handler = new Handler();

    /**
     * 延迟跳转的任务
     */
    public NavigateRunnable navigateRunnable = new NavigateRunnable(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492973, null, false);
        // If the required content view is missing, the exception names its resource so the layout
        // mismatch is visible.
        RelativeLayout layout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296907);
        if (layout == null) {
            String resourceName = view.getResources().getResourceName(2131296907);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new SplashBinding((RelativeLayout) view, layout);
        setContentView((RelativeLayout) binding.root);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);

        // 首次进入时, 需要进行隐私政策弹窗的弹出
        boolean firstOpenAgreement = PrefUtils.getBoolean(this, RemindUtils.firstAgreementKey, true);
        // The dialog is shown when the first-agreement flag is true or missing, or when the
        // agreement-update flag is set. Only on this path is the content layout made visible, and
        // no navigation is scheduled.
        if(firstOpenAgreement || PrefUtils.getBoolean(this, RemindUtils.agreementVersionUpdateKey, false)){
            ((RelativeLayout) binding.contentLayout).setVisibility(View.VISIBLE);
            AgreementDialog agreementDialog = new AgreementDialog(this);
            agreementDialog.callback = new AgreementHandler(this);
            agreementDialog.show();

        }else {
            // 延迟两秒, 然后进行跳转
            handler.postDelayed(navigateRunnable, 2000);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a NavigateRunnable that is still pending from starting the
        // next screen after this activity is gone; the handler is then cleared, which is why it is
        // null-checked.
        if(handler != null) {
            handler.removeCallbacks(navigateRunnable);
            handler = null;
        }
    }

    /**
     * The agreement dialog's callback: it reaches this splash screen through activity.
     */
    public static final class AgreementHandler implements AgreementDialog.AgreementCallback {
        public final SplashActivity activity;

        public AgreementHandler(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
