/*
 * Holds the views of the geofence reminder page, passed in by the caller through one constructor
 * and kept in final fields; getRoot returns the page's root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the geofence (arrive/leave) reminder page.
 */
public final class ActivityAddGeofencingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView locateButton;

    public final ImageView mapButton;

    public final RelativeLayout mapContainer;

    public final ProfileBinding header;

    public final TextView addressText;

    public final TextView distanceText;

    public final TextView actionText;

    public final ImageView avatarImage;

    public ActivityAddGeofencingBinding(LinearLayout root, View topView, ImageView locateButton,
            ImageView mapButton, RelativeLayout mapContainer, ProfileBinding header,
            TextView addressText, TextView distanceText, TextView actionText,
            ImageView avatarImage) {
        // Arguments are stored as given, with no lookup or check. locateButton and mapButton are
        // both ImageViews, so only argument order keeps them apart, and swapping them still
        // compiles.
        this.rootView = root;
        this.locateButton = locateButton;
        this.mapButton = mapButton;
        this.mapContainer = mapContainer;
        this.header = header;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.actionText = actionText;
        this.avatarImage = avatarImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
