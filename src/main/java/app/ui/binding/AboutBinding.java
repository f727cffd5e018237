/*
 * Gives typed access to the views of two unrelated layouts through one class. The first
 * constructor fills the about page fields (version text, three rows, toolbar) and the second fills
 * the avatar-row fields. Each sets every field of the other layout to null, so only the fields
 * that match the constructor used are usable. bind builds the avatar row from an inflated view,
 * and getRoot returns the root in either case.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

/**
 * Binds the about page, and the friend-avatar row of the location settings popup (bind).
 */
public final class AboutBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView versionText;

    public final LinearLayout privacyRow;

    public final LinearLayout agreementRow;

    public final LinearLayout logoutRow;

    /**
     * Nested binding for the page's toolbar; null when the binding was built for the avatar row.
     */
    public final ProfileBinding toolbar;

    public final LinearLayout countRow;

    public final TextView countText;

    /**
     * Avatar slots come in pairs, an image and its RoundLayout holder, numbered first to third.
     */
    public final ImageView firstAvatar;

    public final RoundLayout firstAvatarLayout;

    public final ImageView secondAvatar;

    public final RoundLayout secondAvatarLayout;

    public final ImageView thirdAvatar;

    public final RoundLayout thirdAvatarLayout;

    /** About page (layout 2131492910). */
    public AboutBinding(LinearLayout root, TextView firstText, TextView secondText,
            LinearLayout firstRow, LinearLayout secondRow, View lineView, LinearLayout thirdRow,
            ImageView logoImage, ProfileBinding toolbar) {
        this.rootView = root;
        this.versionText = firstText;
        this.privacyRow = firstRow;
        this.agreementRow = secondRow;
        this.logoutRow = thirdRow;
        this.toolbar = toolbar;
        // Final fields must each be assigned in every constructor, so the avatar-row fields are
        // set to null here.
        this.countRow = null;
        this.countText = null;
        this.firstAvatar = null;
        this.firstAvatarLayout = null;
        this.secondAvatar = null;
        this.secondAvatarLayout = null;
        this.thirdAvatar = null;
        this.thirdAvatarLayout = null;
    }

    /** Row of up to three friend avatars and a count, built by bind. */
    public AboutBinding(LinearLayout root, LinearLayout countRow, TextView countText,
            ImageView firstAvatar, RoundLayout firstAvatarLayout, ImageView secondAvatar,
            RoundLayout secondAvatarLayout, ImageView thirdAvatar, RoundLayout thirdAvatarLayout) {
        this.rootView = root;
        this.countRow = countRow;
        this.countText = countText;
        this.firstAvatar = firstAvatar;
        this.firstAvatarLayout = firstAvatarLayout;
        this.secondAvatar = secondAvatar;
        this.secondAvatarLayout = secondAvatarLayout;
        this.thirdAvatar = thirdAvatar;
        this.thirdAvatarLayout = thirdAvatarLayout;
        // The about-page fields are null on this path, so reading versionText or toolbar from a
        // binding made by bind gives null.
        this.versionText = null;
        this.privacyRow = null;
        this.agreementRow = null;
        this.logoutRow = null;
        this.toolbar = null;
    }

    /** Binds the friend-avatar row: the root is the count row itself. */
    public static AboutBinding bind(View rootView) {
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        LinearLayout row = (LinearLayout) rootView;
        // row is passed twice, as root and as countRow, so getRoot and countRow return the same
        // view. findChildViewById returns null for an id not found under rootView, and its generic
        // result is inferred as each parameter's type, so a view of another class under one of
        // these ids throws ClassCastException here.
        return new AboutBinding(row, row, ViewBindings.findChildViewById(rootView, R.id.countText),
                ViewBindings.findChildViewById(rootView, R.id.firstAvatar),
                ViewBindings.findChildViewById(rootView, R.id.firstAvatarLayout),
                ViewBindings.findChildViewById(rootView, R.id.secondAvatar),
                ViewBindings.findChildViewById(rootView, R.id.secondAvatarLayout),
                ViewBindings.findChildViewById(rootView, R.id.thirdAvatar),
                ViewBindings.findChildViewById(rootView, R.id.thirdAvatarLayout));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
