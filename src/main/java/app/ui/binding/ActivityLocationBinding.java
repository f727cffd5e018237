/*
 * Gives typed access to the location sharing page. inflate builds the layout from
 * R.layout.activity_location_share without a parent and passes it to bind. bind looks up the map
 * container, the status and countdown texts and the button views by id beneath the root, then
 * hands them to the constructor in its declared order. getRoot returns that root, which callers
 * attach to a window themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

/**
 * Binds the location sharing page.
 */
public final class ActivityLocationBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final RelativeLayout mapContainer;

    public final TextView shareStatusText;

    public final ImageView voiceSwitchButton;

    public final ImageView myLocationButton;

    public final RoundLayout endShareButton;

    public final RoundLayout inviteButton;

    public final RoundLayout remindButton;

    public final ImageView talkButton;

    public final TextView countdownText;

    public ActivityLocationBinding(RelativeLayout root, RelativeLayout mapContainer,
            TextView shareStatusText, ImageView voiceSwitchButton, ImageView myLocationButton,
            RoundLayout endShareButton, RoundLayout inviteButton, RoundLayout remindButton,
            ImageView talkButton, TextView countdownText) {
        // Every field is copied from its argument, so a null argument passed in, or returned by
        // bind's lookups, stays null.
        this.rootView = root;
        this.mapContainer = mapContainer;
        this.shareStatusText = shareStatusText;
        this.voiceSwitchButton = voiceSwitchButton;
        this.myLocationButton = myLocationButton;
        this.endShareButton = endShareButton;
        this.inviteButton = inviteButton;
        this.remindButton = remindButton;
        this.talkButton = talkButton;
        this.countdownText = countdownText;
    }

    public static ActivityLocationBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false: the tree comes back unattached, and the root's layout
        // params are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_location_share, null, false));
    }

    /** Binds a view inflated from R.layout.activity_location_share. */
    public static ActivityLocationBinding bind(View root) {
        // Each findChildViewById searches below root and returns null when no view has the id. A
        // view of another class under an id makes its cast throw. Argument order must follow the
        // constructor, since three parameters are RoundLayouts, three are ImageViews and two are
        // TextViews, and a swap would compile.
        return new ActivityLocationBinding((RelativeLayout) root,
                (RelativeLayout) ViewBindings.findChildViewById(root, R.id.mapContainer),
                (TextView) ViewBindings.findChildViewById(root, R.id.shareStatusText),
                (ImageView) ViewBindings.findChildViewById(root, R.id.voiceSwitchButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.myLocationButton),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.endShareButton),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.inviteButton),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.remindButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.talkButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.countdownText));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
