package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;

/**
 * Binds the black hole list popup, the common select popup and the emoji message popup.
 */
public final class BlackHoleBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View rootLayout;

    public final View list;

    public final ImageView iconView;

    /** Variant 4: black hole list popup. */
    public BlackHoleBinding(RoundLayout root, RecyclerView recyclerView, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.list = recyclerView;
        this.iconView = null;
    }

    /** Variant 5: common select popup. */
    public BlackHoleBinding(LinearLayout root, LinearLayout listLayout, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.list = listLayout;
        this.iconView = null;
    }

    /** Variant 3: emoji message popup. */
    public BlackHoleBinding(RelativeLayout root, ImageView iconView, int variant) {
        this.variant = variant;
        this.rootLayout = root;
        this.iconView = iconView;
        this.list = null;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
