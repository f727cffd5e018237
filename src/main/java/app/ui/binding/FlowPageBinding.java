package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.flow.FlowLayout;

/**
 * Binds the quick title list, the location share select popup and the other login popup.
 */
public final class FlowPageBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View root;

    public final Object content;

    /** Variant 5: the quick title list of the add remind page. */
    public FlowPageBinding(FlowLayout root, FlowLayout content, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    /** Variant 7: location share select popup. */
    public FlowPageBinding(LinearLayout root, RoundLinearLayout content, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = content;
    }

    /** Variant 6: other login popup; content holds the LoginOtherBinding. */
    public FlowPageBinding(LinearLayout root, LoginOtherBinding loginBinding, int variant) {
        this.variant = variant;
        this.root = root;
        this.content = loginBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
