/*
 * Shows the page from the url extra in a WebView below a header bar titled from the name extra.
 * onCreate binds the layout and throws a NullPointerException naming the first missing view. It
 * then wires the header, WebView settings and clients, and loads the page. The header's infoLayout
 * click and the hardware back key follow one rule: go back in the WebView history if possible,
 * otherwise finish. Both read the webView field assigned in onCreate.
 */
package com.caltarel.remind.activity.login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.login.UrlOverrideWebViewClient;
import app.login.WebViewChromeClient;
import app.login.WebViewShareClickListener;

import app.remind.listener2.BaseActivity;

import app.ui.binding.ProfileBinding;

import app.view.helper.GuardedClickListener;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import app.ui.binding.CommonLayoutBinding;

/**
 * web view
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;
    public CommonLayoutBinding binding;
    public String url;
    public String title;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492959, null, false);
        // missingId starts as the header's ID and changes to the WebView's ID only after the
        // header is found, so the exception names whichever view was absent.
        int missingId = 2131297489;
        View profileView = ViewFinder.findChildViewById(root, 2131297489);
        if (profileView != null) {
            ProfileBinding profile = ProfileBinding.bind(profileView);
            WebView foundWebView = (WebView) ViewFinder.findChildViewById(root, 2131297745);
            if (foundWebView != null) {
                binding = new CommonLayoutBinding((LinearLayout) root, profile, foundWebView, 1);
                setContentView(binding.getRoot());
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(getWindow(), true);
                url = getIntent().getStringExtra("url");
                title = getIntent().getStringExtra("name");
                // Orientation defaults to 1 when no extra is given and is passed to
                // setRequestedOrientation as is.
                int orientation = getIntent().getIntExtra("orientation", 1);
                setRequestedOrientation(orientation);
                // The title is optional; when given, the 《 and 》 marks are removed before display,
                // e.g. 《Terms》 becomes Terms.
                if (title != null) {
                    ((ProfileBinding) binding.profile).labelText.setText(title.replace("《", "").replace("》", ""));
                }
                ((ProfileBinding) binding.profile).infoLayout.setOnClickListener(new GuardedClickListener() {
                    // Steps back through the page history while there is any, and closes the
                    // screen once there is none.
                    @Override
                    public void onGuardedClick(View v) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });

                ((ProfileBinding) binding.profile).wrapperRelative.setVisibility(View.VISIBLE);
                ((ProfileBinding) binding.profile).baseImage.setImageResource(2131624097);
                ((ProfileBinding) binding.profile).baseImage.getLayoutParams().width = ViewFinder.dpToPx(28);
                ((ProfileBinding) binding.profile).baseImage.getLayoutParams().height = ViewFinder.dpToPx(28);
                ((ProfileBinding) binding.profile).wrapperRelative.setOnClickListener(new WebViewShareClickListener(this));
                // The back handlers read this field, so it must hold the bound WebView before the
                // user can press back or tap the header.
                webView = (WebView) binding.webView;
                // set webView
                WebSettings webSettings = webView.getSettings();
                // Network images and network loads are allowed, JavaScript is on, and scripts may
                // open windows without a user gesture.
                webSettings.setBlockNetworkImage(false);
                webSettings.setBlockNetworkLoads(false);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

                // Wide viewport with overview mode fits the page width to the screen, while zoom
                // and its on-screen controls are turned off.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setSupportZoom(false);
                webSettings.setDisplayZoomControls(false);

                // File access, DOM storage, database storage and app cache are all enabled for the
                // page.
                webSettings.setAllowFileAccess(true);
                webSettings.setDatabaseEnabled(true);
                webSettings.setAppCacheEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDatabaseEnabled(true);
                // The chrome client is given this activity; URL loading decisions go to
                // UrlOverrideWebViewClient.
                webView.setWebChromeClient(new WebViewChromeClient(this));
                webView.setWebViewClient(new UrlOverrideWebViewClient());
                webView.loadUrl(url);
                return;
            }
            missingId = 2131297745;
        }
        // Reached only after a failed lookup; the message carries the resource name of missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as the header click and super is not called for it;
        // returning false reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
