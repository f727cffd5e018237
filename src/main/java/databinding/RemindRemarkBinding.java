/*
 * Holds typed views of the remind remark page: a remark input, an add control, a pictures row, a
 * nested profile binding, and time and title texts. The caller passes every view in, and getRoot
 * returns the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the remind remark page.
 */
public final class RemindRemarkBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText remarkInput;

    public final RoundLinearLayout addButton;

    public final LinearLayout picturesLayout;

    /**
     * A nested binding, not a View; its views are reached through it. The constructor names this
     * argument profileBinding.
     */
    public final ProfileBinding profile;

    public final TextView timeText;

    public final TextView titleText;

    public RemindRemarkBinding(LinearLayout root, EditText remarkInput,
            RoundLinearLayout addButton, LinearLayout picturesLayout,
            ProfileBinding profileBinding, TextView timeText, TextView titleText) {
        this.rootView = root;
        this.remarkInput = remarkInput;
        this.addButton = addButton;
        this.picturesLayout = picturesLayout;
        this.profile = profileBinding;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
