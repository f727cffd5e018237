/*
 * Unregisters three named JavaScript interfaces from a WebView. It then turns off password saving,
 * file access and both file-URL access options in the WebView's settings, and turns JavaScript on.
 */
package app.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.log.Logger;

/** Strips high-risk WebView surfaces / settings */
public final class WebViewHardener {

    public static void hardenWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            // A failure in any of these setters is logged and skips the rest of the block;
            // JavaScript is enabled regardless, because that call sits outside the try.
            try {
                settings.setSavePassword(false);
                settings.setAllowFileAccess(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            } catch (Exception e) {
                Logger.error("WebViewUtils", "Exception", e);
            }
            settings.setJavaScriptEnabled(true);
        }
    }
}
