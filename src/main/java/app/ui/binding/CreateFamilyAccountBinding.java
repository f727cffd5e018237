/*
 * Holds the create family account page's views in final fields that one constructor fills. The
 * constructor stores twelve of its thirteen arguments, and getRoot returns the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * Binds the create family account page.
 */
public final class CreateFamilyAccountBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ShadowLayout submitLayout;

    public final ShadowLayout backLayout;

    /**
     * Four inputs named only by position. Which form field each holds is fixed by argument order
     * at the call site, and because all four are EditText, a swap still compiles.
     */
    public final EditText editFirst;

    public final EditText editSecond;

    public final EditText editThird;

    public final EditText editFourth;

    public final ImageView clearButton;

    public final ImageView avatarView;

    public final ProfileBinding profile;

    public final View statusBarView;

    public final TextView agreementText;

    public CreateFamilyAccountBinding(RelativeLayout root, ShadowLayout submitLayout,
            ShadowLayout backLayout, EditText editFirst, EditText editSecond, EditText editThird,
            EditText editFourth, ImageView clearButton, ImageView avatarView,
            ProfileBinding profile, View statusBarView, TextView agreementText, TextView tipText) {
        this.rootView = root;
        this.submitLayout = submitLayout;
        this.backLayout = backLayout;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;
        this.clearButton = clearButton;
        this.avatarView = avatarView;
        this.profile = profile;
        this.statusBarView = statusBarView;
        // tipText is the only argument not stored, so the page exposes no field for it.
        this.agreementText = agreementText;
    }

    @Override
    public RelativeLayout getRoot() {
        // Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout
        // without a cast.
        return rootView;
    }
}
