package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

/**
 * Binds the web page, the notice detail page and the footer of the login pages.
 */
public final class CommonLayoutBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View rootView;

    public final ProfileBinding profile;

    public final WebView webView;

    public final ProfileBinding titleBar;

    public final TextView contentText;

    public final RelativeLayout bottomLayout;

    public final TextView bottomText;

    /** Variant 1: web page. */
    public CommonLayoutBinding(LinearLayout root, ProfileBinding profile, WebView foundWebView,
            int variant) {
        this.variant = variant;
        this.rootView = root;
        this.profile = profile;
        this.webView = foundWebView;
        // the page's title bar: WebViewChromeClient writes the page title there
        this.titleBar = profile;
        this.contentText = null;
        this.bottomLayout = null;
        this.bottomText = null;
    }

    /** Variant 2: notice detail page. */
    public CommonLayoutBinding(LinearLayout root, ProfileBinding titleBar, TextView contentText,
            int variant) {
        this.variant = variant;
        this.rootView = root;
        this.titleBar = titleBar;
        this.contentText = contentText;
        this.profile = null;
        this.webView = null;
        this.bottomLayout = null;
        this.bottomText = null;
    }

    /** Variant 0: the footer of the login pages (bind); bottomLayout is the root. */
    public CommonLayoutBinding(RelativeLayout root, RelativeLayout bottomLayout,
            TextView bottomText, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.profile = null;
        this.webView = null;
        this.titleBar = null;
        this.contentText = null;
    }

    /** Binds the login footer (R.layout.layout_other_login); the footer itself is the root. */
    public static CommonLayoutBinding bind(View root) {
        return new CommonLayoutBinding((RelativeLayout) root, (RelativeLayout) root,
                (TextView) ViewBindings.findChildViewById(root, R.id.bottomText), 0);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
