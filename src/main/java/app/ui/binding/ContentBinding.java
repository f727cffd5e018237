package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the friend event page.
 */
public final class ContentBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final RecyclerView contentView;

    public final ProfileBinding profile;

    /** Variant 1: friend event page. */
    public ContentBinding(LinearLayout root, RecyclerView contentView, ProfileBinding profile,
            int variant) {
        this.variant = variant;
        this.rootView = root;
        this.contentView = contentView;
        this.profile = profile;
    }

    public LinearLayout getLayout() {
        return rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
