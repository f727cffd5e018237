/*
 * Keeps the splash page's root and one inner RelativeLayout, both supplied by the caller with no
 * lookups; getRoot returns the root.
 */
package holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the splash page.
 */
public final class SplashBinding implements ViewBinding {
    public final RelativeLayout root;

    public final RelativeLayout contentLayout;

    public SplashBinding(RelativeLayout root, RelativeLayout layout) {
        this.root = root;
        this.contentLayout = layout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
