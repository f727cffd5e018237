/*
 * Wraps views from four different layouts in one class, with one constructor per layout. Each
 * constructor stores the views of its own layout and sets every other field to null, so only that
 * layout's fields are non-null; rootView is set by all four. rootView is typed as View because the
 * four roots are a RelativeLayout, two LinearLayouts and a RoundLinearLayout, and getRoot returns
 * it unchanged. No method here inflates or looks up views; callers supply every one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.viewpager.DragLayout;
import com.lihang.ShadowLayout;

/**
 * Binds four layouts: friend emoji panel, real-name form, account safety page, background-run dialog.
 */
public final class AccountSafeBinding implements ViewBinding {
    public final View rootView;

    /**
     * Emoji panel fields run from chatButton to titleText.
     */
    public final RoundLayout chatButton;

    public final RoundLayout eventButton;

    public final RelativeLayout rootLayout;

    public final LinearLayout emojiContainer;

    public final TextView titleText;

    /**
     * Real-name form fields run from submitLayout to profile.
     */
    public final ShadowLayout submitLayout;

    public final EditText nameInput;

    public final EditText idNumberInput;

    public final EditText captchaInput;

    public final ImageView captchaImage;

    public final ProfileBinding profile;

    /**
     * Account safety page fields run from wechatLayout to passwordStatusText.
     */
    public final ShadowLayout wechatLayout;

    public final LinearLayout passwordRow;

    public final LinearLayout deleteAccountRow;

    public final ProfileBinding toolbar;

    public final TextView passwordStatusText;

    /**
     * Background-run dialog fields run from nextButton to titleView. Their names differ from the
     * constructor parameters: messageView holds the first button's text, subtitleView the content
     * text and hintView the second button's text.
     */
    public final RoundLayout nextButton;

    public final TextView messageView;

    public final TextView subtitleView;

    public final RoundLayout actionButton;

    public final TextView hintView;

    public final TextView titleView;

    /** Friend emoji panel. */
    public AccountSafeBinding(RelativeLayout root, RoundLayout roundLayout,
            RoundLayout roundLayout2, DragLayout dragLayout, RelativeLayout relativeLayout2,
            LinearLayout linearLayout, RoundLinearLayout roundLinearLayout, TextView textView) {
        this.rootView = root;
        this.chatButton = roundLayout;
        this.eventButton = roundLayout2;
        // rootLayout holds the inner relativeLayout2 argument, not the root passed first, which is
        // what getRoot returns.
        this.rootLayout = relativeLayout2;
        this.emojiContainer = linearLayout;
        this.titleText = textView;
        this.submitLayout = null;
        this.nameInput = null;
        this.idNumberInput = null;
        this.captchaInput = null;
        this.captchaImage = null;
        this.profile = null;
        this.wechatLayout = null;
        this.passwordRow = null;
        this.deleteAccountRow = null;
        this.toolbar = null;
        this.passwordStatusText = null;
        this.nextButton = null;
        this.messageView = null;
        this.subtitleView = null;
        this.actionButton = null;
        this.hintView = null;
        this.titleView = null;
    }

    /** Real-name form. */
    public AccountSafeBinding(LinearLayout root, ShadowLayout submitLayout, EditText nameInput,
            EditText idNumberInput, EditText captchaInput, ImageView captchaImage,
            ProfileBinding profile, TextView submitText) {
        this.rootView = root;
        this.submitLayout = submitLayout;
        this.nameInput = nameInput;
        this.idNumberInput = idNumberInput;
        this.captchaInput = captchaInput;
        this.captchaImage = captchaImage;
        // profile is a separate field from toolbar, which only the safety page sets, so code
        // handling both layouts must read the right one.
        this.profile = profile;
        this.chatButton = null;
        this.eventButton = null;
        this.rootLayout = null;
        this.emojiContainer = null;
        this.titleText = null;
        this.wechatLayout = null;
        this.passwordRow = null;
        this.deleteAccountRow = null;
        this.toolbar = null;
        this.passwordStatusText = null;
        this.nextButton = null;
        this.messageView = null;
        this.subtitleView = null;
        this.actionButton = null;
        this.hintView = null;
        this.titleView = null;
    }

    /** Account safety page. */
    public AccountSafeBinding(LinearLayout root, TextView accountText, ShadowLayout wechatLayout,
            LinearLayout firstRow, LinearLayout secondRow, ProfileBinding toolbar,
            TextView statusText, TextView hintText) {
        this.rootView = root;
        this.wechatLayout = wechatLayout;
        // firstRow becomes passwordRow and secondRow becomes deleteAccountRow, so the order of the
        // two LinearLayout arguments decides which row gets which name.
        this.passwordRow = firstRow;
        this.deleteAccountRow = secondRow;
        this.toolbar = toolbar;
        this.passwordStatusText = statusText;
        this.chatButton = null;
        this.eventButton = null;
        this.rootLayout = null;
        this.emojiContainer = null;
        this.titleText = null;
        this.submitLayout = null;
        this.nameInput = null;
        this.idNumberInput = null;
        this.captchaInput = null;
        this.captchaImage = null;
        this.profile = null;
        this.nextButton = null;
        this.messageView = null;
        this.subtitleView = null;
        this.actionButton = null;
        this.hintView = null;
        this.titleView = null;
    }

    /** Background-run permission dialog. */
    public AccountSafeBinding(RoundLinearLayout root, RoundLayout firstButton,
            TextView firstButtonText, TextView contentText, RoundLayout secondButton,
            TextView secondButtonText, TextView titleText, RelativeLayout subtitleHolder) {
        this.rootView = root;
        // Order matters: the first button and its text go to nextButton and messageView, and the
        // second to actionButton and hintView. Both buttons share a type, so swapping the
        // arguments still compiles but swaps the buttons that callers wire up.
        this.nextButton = firstButton;
        this.messageView = firstButtonText;
        this.subtitleView = contentText;
        this.actionButton = secondButton;
        this.hintView = secondButtonText;
        this.titleView = titleText;
        this.chatButton = null;
        this.eventButton = null;
        this.rootLayout = null;
        this.emojiContainer = null;
        this.titleText = null;
        this.submitLayout = null;
        this.nameInput = null;
        this.idNumberInput = null;
        this.captchaInput = null;
        this.captchaImage = null;
        this.profile = null;
        this.wechatLayout = null;
        this.passwordRow = null;
        this.deleteAccountRow = null;
        this.toolbar = null;
        this.passwordStatusText = null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
