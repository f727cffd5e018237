package app.ui.binding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the load-failed layout of the label list page; only its root is used.
 */
public final class LoadFailedBinding implements ViewBinding {
    public final LinearLayout root;

    public LoadFailedBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
