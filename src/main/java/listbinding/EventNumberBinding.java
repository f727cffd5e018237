/*
 * Holds a LinearLayout root with its FlowLayout and title-bar binding, and hands that root to
 * ViewBinding callers.
 */
package listbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.view.flow.FlowLayout;

/**
 * Binds the photo page.
 */
public final class EventNumberBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final FlowLayout flowLayout;

    public final ProfileBinding profileBinding;

    /** Variant 2: photo page. */
    public EventNumberBinding(LinearLayout root, FlowLayout flowLayout, ProfileBinding titleBar,
            int variant) {
        // The variant is stored as given; the constructor does not check it against the layout.
        this.variant = variant;
        this.rootView = root;
        this.flowLayout = flowLayout;
        this.profileBinding = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout itself, narrowing ViewBinding's View return type so callers
        // need no cast.
        return rootView;
    }
}
