/*
 * On click, shares the current page to WeChat through RemindUtils.shareToWeChat. It passes the
 * profile label's text and the activity's url, with null, false and null for the remaining
 * arguments.
 */
package app.login;

import android.view.View;

import app.common.RemindUtils;
import app.ui.binding.ProfileBinding;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.WebViewActivity;

/**
 * WebView分享按钮点击监听器
 * 处理WebView页面的分享功能
 */
public final class WebViewShareClickListener extends GuardedClickListener {
    
    /** 关联的WebViewActivity实例 */
    public final WebViewActivity activity;

    public WebViewShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // 调用RemindUtils的微信分享功能
        RemindUtils.shareToWeChat(
            ((ProfileBinding) activity.binding.profile).labelText.getText().toString(), 
            activity.url, 
            null, 
            false, 
            null
        );
    }
}
