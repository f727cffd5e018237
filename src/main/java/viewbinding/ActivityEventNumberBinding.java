/*
 * View binding for R.layout.activity_event_number: inflate() inflates the layout with no parent
 * and hands its root to bind(), which looks up the included layout and the member list by id and
 * wraps them with the root. getRoot() returns that root LinearLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.R;

/**
 * Binds the event member list page.
 */
public final class ActivityEventNumberBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ProfileBinding includedLayout;

    public final RecyclerView memberList;

    public ActivityEventNumberBinding(LinearLayout root, ProfileBinding includedLayout,
            RecyclerView memberList) {
        this.rootView = root;
        this.includedLayout = includedLayout;
        this.memberList = memberList;
    }

    public static ActivityEventNumberBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is attached nowhere; the caller must
        // add it, for example through setContentView(binding.getRoot()).
        return bind(inflater.inflate(R.layout.activity_event_number, null, false));
    }

    /** Binds a view inflated from R.layout.activity_event_number. */
    public static ActivityEventNumberBinding bind(View root) {
        // The root cast assumes the layout's top view is a LinearLayout, and the included layout
        // is bound through ProfileBinding.
        return new ActivityEventNumberBinding((LinearLayout) root,
                ProfileBinding.bind(ViewBindings.findChildViewById(root, R.id.includedLayout)),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.memberList));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
