package loading;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the loading layout of the label list page.
 */
public final class LoadingBinding implements ViewBinding {
    public final RelativeLayout root;

    public LoadingBinding(RelativeLayout root) {
        this.root = root;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
