/*
 * Carries the views of five layouts under one type, each built by its own constructor with a
 * variant number from 0 to 4 that the caller passes. Fields a layout does not use are null. Some
 * fields mean different things per layout: contentView is a RoundLayout on the delete account page
 * but the name EditText on the edit user name page, and contentText is the guide or delete account
 * text but the count text on the edit name page. bind builds variant 0 from the agreement row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;
import databinding.RemindTabBinding;

/**
 * Binds a guide page, the delete account and edit user name pages, the add remind page and the
 * agreement row of the login pages.
 */
public final class AddRemindBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View rootView;

    public final ImageView imageView;

    public final TextView contentText;

    /**
     * Typed as View so it can hold a RoundLayout or an EditText, depending on the constructor.
     */
    public final View contentView;

    public final ProfileBinding profile;

    public final FrameLayout contentFrame;

    public final RemindTabBinding stepBinding;

    /**
     * profileBinding is separate from profile: only the add remind page sets it, while the delete
     * account and edit name pages set profile.
     */
    public final ProfileBinding profileBinding;

    public final LinearLayout agreeLayout;

    public final ImageView agreeImage;

    public final TextView agreementText;

    /** Variant 4: one guide page. */
    public AddRemindBinding(RelativeLayout root, ImageView imageView, TextView contentText4,
            TextView titleText, int variant) {
        // Only imageView and contentText are set here; contentText4 goes into the same field the
        // other pages use for their text.
        this.variant = variant;
        this.rootView = root;
        this.imageView = imageView;
        this.contentText = contentText4;
        this.contentView = null;
        this.profile = null;
        this.contentFrame = null;
        this.stepBinding = null;
        this.profileBinding = null;
        this.agreeLayout = null;
        this.agreeImage = null;
        this.agreementText = null;
    }

    /** Variant 2: delete account page. */
    public AddRemindBinding(LinearLayout root, RoundLayout contentView2, ProfileBinding profile,
            TextView contentText, int variant) {
        // This overloads the next constructor, and Java picks between them by the declared type of
        // the second argument, RoundLayout here and EditText there. A caller holding that view as
        // a plain View matches neither.
        this.variant = variant;
        this.rootView = root;
        this.contentView = contentView2;
        this.profile = profile;
        this.contentText = contentText;
        this.imageView = null;
        this.contentFrame = null;
        this.stepBinding = null;
        this.profileBinding = null;
        this.agreeLayout = null;
        this.agreeImage = null;
        this.agreementText = null;
    }

    /** Variant 3: edit user name page. */
    public AddRemindBinding(LinearLayout root, EditText nameEdit, ProfileBinding profile,
            TextView countText, int variant) {
        this.variant = variant;
        this.rootView = root;
        // The EditText is stored in the View-typed contentView, so reading it as an EditText needs
        // a cast.
        this.contentView = nameEdit;
        this.profile = profile;
        this.contentText = countText;
        this.imageView = null;
        this.contentFrame = null;
        this.stepBinding = null;
        this.profileBinding = null;
        this.agreeLayout = null;
        this.agreeImage = null;
        this.agreementText = null;
    }

    /** Variant 1: add remind page. */
    public AddRemindBinding(LinearLayout root, FrameLayout contentFrame,
            RemindTabBinding stepBinding, ProfileBinding profileBinding, int variant) {
        this.variant = variant;
        this.rootView = root;
        // Only this constructor sets contentFrame and stepBinding.
        this.contentFrame = contentFrame;
        this.stepBinding = stepBinding;
        this.profileBinding = profileBinding;
        this.imageView = null;
        this.contentText = null;
        this.contentView = null;
        this.profile = null;
        this.agreeLayout = null;
        this.agreeImage = null;
        this.agreementText = null;
    }

    /** Variant 0: the agreement row of the login pages (bind). */
    public AddRemindBinding(LinearLayout root, LinearLayout agreeLayout, ImageView agreeImage,
            TextView agreementText, int variant) {
        this.variant = variant;
        this.rootView = root;
        // The variant 0 fields are agreeLayout, agreeImage and agreementText.
        this.agreeLayout = agreeLayout;
        this.agreeImage = agreeImage;
        this.agreementText = agreementText;
        this.imageView = null;
        this.contentText = null;
        this.contentView = null;
        this.profile = null;
        this.contentFrame = null;
        this.stepBinding = null;
        this.profileBinding = null;
    }

    /** Binds the agreement row (R.layout.layout_agreement); the row itself is the root. */
    public static AddRemindBinding bind(View root) {
        // root is passed as both rootView and agreeLayout, so both name the same row, and variant
        // is fixed at 0. A missing id leaves that view null, and a root that is not a LinearLayout
        // makes the cast throw.
        return new AddRemindBinding((LinearLayout) root, (LinearLayout) root,
                (ImageView) ViewBindings.findChildViewById(root, R.id.agreeImage),
                (TextView) ViewBindings.findChildViewById(root, R.id.agreementText), 0);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
