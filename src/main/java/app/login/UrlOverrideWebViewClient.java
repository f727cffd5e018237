/*
 * Loads every requested URL in the same WebView and returns true, so the link is not handed to
 * another app.
 */
package app.login;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * URL重写WebView客户端
 * 强制在当前WebView中加载所有链接，避免跳转到外部浏览器
 */
public final class UrlOverrideWebViewClient extends WebViewClient {
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        webView.loadUrl(request.getUrl().toString());
        return true;
    }
}
