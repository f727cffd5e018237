package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.photoview.PhotoView;

/**
 * Binds the photo viewer page.
 */
public final class SeePhotoBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final PhotoView photo;

    /** Variant 2: photo viewer page. */
    public SeePhotoBinding(LinearLayout root, PhotoView photo, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.photo = photo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
