/*
 * Holds typed references to the friend detail page's views, which the constructor copies once into
 * final fields. getRoot returns the page's LinearLayout. The profile member holds a ProfileBinding
 * object rather than a view, so its contents are reached through that object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * Binds the friend detail page.
 */
public final class FriendDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView avatarImage;

    public final ShadowLayout shadowButton;

    public final TextView remarkText;

    public final ImageView starIcon;

    public final LinearLayout eventLayout;

    public final LinearLayout remarkLayout;

    public final LinearLayout inviteLayout;

    public final LinearLayout editRemarkLayout;

    public final LinearLayout shareLayout;

    public final LinearLayout reportLayout;

    public final CheckBox blackListCheck;

    public final CheckBox starCheck;

    /**
     * Holds a ProfileBinding object, not a view; what it covers is reached through its own
     * members.
     */
    public final ProfileBinding profile;

    public final TextView eventCountText;

    public final TextView labelsText;

    public final TextView nicknameText;

    public final TextView noteText;

    /**
     * Copies each argument to the field of the same name, except titleText, which is stored as
     * eventCountText. The CheckBox arguments blackListCheck and starCheck are adjacent and share a
     * type, so swapping them would compile without error.
     */
    public FriendDetailBinding(LinearLayout root, ImageView avatarImage, ShadowLayout shadowButton,
            TextView remarkText, ImageView starIcon, LinearLayout eventLayout,
            LinearLayout remarkLayout, LinearLayout inviteLayout, LinearLayout editRemarkLayout,
            LinearLayout shareLayout, LinearLayout reportLayout, CheckBox blackListCheck,
            CheckBox starCheck, ProfileBinding profile, TextView titleText, TextView labelsText,
            TextView nicknameText, TextView noteText) {
        this.rootView = root;
        this.avatarImage = avatarImage;
        this.shadowButton = shadowButton;
        this.remarkText = remarkText;
        this.starIcon = starIcon;
        this.eventLayout = eventLayout;
        this.remarkLayout = remarkLayout;
        this.inviteLayout = inviteLayout;
        this.editRemarkLayout = editRemarkLayout;
        this.shareLayout = shareLayout;
        this.reportLayout = reportLayout;
        this.blackListCheck = blackListCheck;
        this.starCheck = starCheck;
        this.profile = profile;
        this.eventCountText = titleText;
        this.labelsText = labelsText;
        this.nicknameText = nicknameText;
        this.noteText = noteText;
    }

    /**
     * Covariant return: callers get the LinearLayout root without casting from View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
