/*
 * Holds typed references to the event creation page's views: the name input, cover and icon
 * images, date, option, map, contact and location rows, the repeat switch, the scroll view and a
 * nested title bar binding. There is no inflate or bind step, so whoever builds it must find the
 * views and pass them in. getRoot returns the RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.view.MyScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the create event page.
 */
public final class EventCreateBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView increaseButton;

    public final ImageView coverButton;

    public final ImageView decreaseButton;

    public final Switch repeatSwitch;

    public final RoundLinearLayout container;

    public final EditText nameInput;

    public final ImageView coverImage;

    public final ImageView iconImage;

    public final ImageView nameIcon;

    public final LinearLayout dateLayout;

    public final RoundLayout roundLayout;

    public final LinearLayout optionLayout;

    public final LinearLayout mapLayout;

    public final LinearLayout contactLayout;

    public final LinearLayout shareLocationLayout;

    public final View statusBarView;

    public final MyScrollView scrollView;

    /**
     * A nested binding, not a View; the title bar's own views are reached through it.
     */
    public final ProfileBinding titleBar;

    public final TextView labelText;

    public final TextView nameText;

    public final TextView dateText;

    public final TextView countText;

    /**
     * Arguments are matched by position, and many share a type (six ImageViews, four TextViews and
     * five LinearLayouts), so a swapped pair still compiles but binds the wrong view to a field.
     * The editText argument is stored as nameInput.
     */
    public EventCreateBinding(RelativeLayout root, ImageView increaseButton, ImageView coverButton,
            ImageView decreaseButton, Switch repeatSwitch, RoundLinearLayout container,
            View lineView, EditText editText, ImageView coverImage, ImageView iconImage,
            ImageView nameIcon, LinearLayout dateLayout, RoundLayout roundLayout,
            LinearLayout optionLayout, LinearLayout mapLayout, LinearLayout contactLayout,
            LinearLayout shareLocationLayout, View statusBarView, MyScrollView scrollView,
            ProfileBinding titleBar, TextView labelText, TextView nameText, TextView dateText,
            TextView countText) {
        this.rootView = root;
        this.increaseButton = increaseButton;
        this.coverButton = coverButton;
        this.decreaseButton = decreaseButton;
        this.repeatSwitch = repeatSwitch;
        this.container = container;
        this.nameInput = editText;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.nameIcon = nameIcon;
        this.dateLayout = dateLayout;
        this.roundLayout = roundLayout;
        this.optionLayout = optionLayout;
        this.mapLayout = mapLayout;
        this.contactLayout = contactLayout;
        this.shareLocationLayout = shareLocationLayout;
        this.statusBarView = statusBarView;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.labelText = labelText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
