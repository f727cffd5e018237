/*
 * Holds direct references to the views of the mine tab so callers reach them without repeated id
 * lookups. The constructor is the only way to build it, and it stores each given view in the field
 * of the same name. There is no bind or inflate helper here, so whoever creates it must find and
 * cast the views first. getRoot returns the outer LinearLayout, which is the view that gets
 * attached to a parent or window.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the mine tab.
 */
public final class MineBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView accountText;

    public final ImageView avatarImage;

    public final LinearLayout aboutLayout;

    public final LinearLayout familyAccountLayout;

    public final LinearLayout feedbackLayout;

    public final ImageView qrCodeImage;

    public final LinearLayout noticeLayout;

    public final LinearLayout privacyLayout;

    public final LinearLayout downloadLayout;

    public final RoundLinearLayout actionLayout;

    public final LinearLayout helpLayout;

    public final RelativeLayout userInfoLayout;

    public final TextView nickNameText;

    /**
     * A nested binding rather than a single view, so the profile header's own views are reached
     * through this object's fields.
     */
    public final ProfileBinding profile;

    public final View statusBarView;

    public final TextView versionText;

    /**
     * Performs no lookups and no null checks, so a null argument becomes a null field. Several
     * parameters share the type LinearLayout, so the compiler cannot catch two of them passed in
     * swapped order.
     */
    public MineBinding(LinearLayout root, TextView accountText, ImageView avatarImage,
            LinearLayout aboutLayout, LinearLayout familyAccountLayout,
            LinearLayout feedbackLayout, ImageView qrCodeImage, LinearLayout noticeLayout,
            LinearLayout privacyLayout, LinearLayout downloadLayout,
            RoundLinearLayout actionLayout, LinearLayout helpLayout, RelativeLayout userInfoLayout,
            TextView nickNameText, ProfileBinding profile, View statusBarView,
            TextView versionText) {
        this.rootView = root;
        this.accountText = accountText;
        this.avatarImage = avatarImage;
        this.aboutLayout = aboutLayout;
        this.familyAccountLayout = familyAccountLayout;
        this.feedbackLayout = feedbackLayout;
        this.qrCodeImage = qrCodeImage;
        this.noticeLayout = noticeLayout;
        this.privacyLayout = privacyLayout;
        this.downloadLayout = downloadLayout;
        this.actionLayout = actionLayout;
        this.helpLayout = helpLayout;
        this.userInfoLayout = userInfoLayout;
        this.nickNameText = nickNameText;
        this.profile = profile;
        this.statusBarView = statusBarView;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
