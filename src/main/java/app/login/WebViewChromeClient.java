/*
 * Shows the page title that the WebView reports in the activity's title bar, but only when the
 * activity's title field is null.
 */
package app.login;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.activity.login.WebViewActivity;

/**
 * WebView Chrome客户端
 * 处理WebView的页面标题
 */
public final class WebViewChromeClient extends WebChromeClient {
    
    /** 关联的WebViewActivity实例 */
    public final WebViewActivity activity;

    public WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // The super call runs first. A preset title stays in place, because only a null title lets
        // the page title replace it.
        super.onReceivedTitle(view, title);
        
        // 如果没有预设标题，使用WebView提供的标题
        if (activity.title == null) {
            ((ProfileBinding) activity.binding.titleBar).labelText.setText(title);
        }
    }
}
