/*
 * View binding for the event detail layout. inflate builds the layout without a parent. bind looks
 * up each view by id below the root and passes them all, in constructor order, to the constructor.
 * The constructor stores them in final fields for the screen to use. getRoot returns the root
 * LinearLayout, and includedLayout is a nested ProfileBinding built from the included view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.R;
import com.caltarel.remind.view.MyScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the event detail page.
 */
public final class ActivityEventInfoBinding implements ViewBinding {
    /**
     * The layout's top-level LinearLayout, which getRoot returns.
     */
    public final LinearLayout rootView;

    /**
     * The binding of the included profile layout, not a view itself. Its views are reached through
     * its own fields.
     */
    public final ProfileBinding includedLayout;

    public final MyScrollView scrollView;

    public final View separatorBottom;

    public final RoundLinearLayout roundContainer;

    public final ImageView leftIcon;

    public final TextView titleText;

    public final TextView captionText;

    public final TextView labelText;

    public final ImageView arrowImage;

    public final RoundLayout roundLeft;

    public final TextView valueText;

    public final RoundLayout roundRight;

    public final TextView helperText;

    public final ImageView rightIcon;

    public final LinearLayout panelLayout;

    public final LinearLayout memberLayout;

    public final TextView subtitleText;

    public final TextView badgeText;

    public final LinearLayout footerLayout;

    public final RoundLayout roundCard;

    public final LinearLayout contentLayout;

    public final Switch toggleSwitch;

    public final ImageView iconImage;

    public final ImageView closeImage;

    public final TextView errorText;

    public final TextView tipText;

    public final RoundLayout roundBottom;

    public final TextView hintText;

    public final LinearLayout detailLayout;

    public final RelativeLayout scrolledHeader;

    public final LinearLayout scrolledJoinBar;

    /**
     * Takes the views in exactly the order bind looks them up. Many neighbouring parameters share
     * a type (TextView, ImageView, RoundLayout, LinearLayout), so a swapped argument would still
     * compile but bind the wrong view.
     */
    public ActivityEventInfoBinding(LinearLayout root, ProfileBinding includedLayout,
            MyScrollView scrollView, View separatorBottom, RoundLinearLayout roundContainer,
            ImageView leftIcon, TextView titleText, TextView captionText, TextView labelText,
            ImageView arrowImage, RoundLayout roundLeft, TextView valueText,
            RoundLayout roundRight, TextView helperText, ImageView rightIcon,
            LinearLayout panelLayout, LinearLayout memberLayout, TextView subtitleText, TextView badgeText,
            LinearLayout footerLayout, RoundLayout roundCard, LinearLayout contentLayout,
            Switch toggleSwitch, ImageView iconImage, ImageView closeImage, TextView errorText,
            TextView tipText, RoundLayout roundBottom, TextView hintText,
            LinearLayout detailLayout, RelativeLayout scrolledHeader,
            LinearLayout scrolledJoinBar) {
        this.rootView = root;
        this.includedLayout = includedLayout;
        this.scrollView = scrollView;
        this.separatorBottom = separatorBottom;
        this.roundContainer = roundContainer;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.roundLeft = roundLeft;
        this.valueText = valueText;
        this.roundRight = roundRight;
        this.helperText = helperText;
        this.rightIcon = rightIcon;
        this.panelLayout = panelLayout;
        this.memberLayout = memberLayout;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.footerLayout = footerLayout;
        this.roundCard = roundCard;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.errorText = errorText;
        this.tipText = tipText;
        this.roundBottom = roundBottom;
        this.hintText = hintText;
        this.detailLayout = detailLayout;
        this.scrolledHeader = scrolledHeader;
        this.scrolledJoinBar = scrolledJoinBar;
    }

    public static ActivityEventInfoBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no parent layout
        // params until the caller adds it somewhere, for example through
        // setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.activity_event_info, null, false));
    }

    /** Binds a view inflated from R.layout.activity_event_info. */
    public static ActivityEventInfoBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. Every other view
        // is found by id among the views below the root and cast to its declared type.
        return new ActivityEventInfoBinding((LinearLayout) root,
                ProfileBinding.bind(ViewBindings.findChildViewById(root, R.id.includedLayout)),
                (MyScrollView) ViewBindings.findChildViewById(root, R.id.scrollView),
                (View) ViewBindings.findChildViewById(root, R.id.separatorBottom),
                (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.roundContainer),
                (ImageView) ViewBindings.findChildViewById(root, R.id.leftIcon),
                (TextView) ViewBindings.findChildViewById(root, R.id.titleText),
                (TextView) ViewBindings.findChildViewById(root, R.id.captionText),
                (TextView) ViewBindings.findChildViewById(root, R.id.labelText),
                (ImageView) ViewBindings.findChildViewById(root, R.id.arrowImage),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.roundLeft),
                (TextView) ViewBindings.findChildViewById(root, R.id.valueText),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.roundRight),
                (TextView) ViewBindings.findChildViewById(root, R.id.helperText),
                (ImageView) ViewBindings.findChildViewById(root, R.id.rightIcon),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.panelLayout),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.memberLayout),
                (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText),
                (TextView) ViewBindings.findChildViewById(root, R.id.badgeText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.footerLayout),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.roundCard),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.contentLayout),
                (Switch) ViewBindings.findChildViewById(root, R.id.toggleSwitch),
                (ImageView) ViewBindings.findChildViewById(root, R.id.iconImage),
                (ImageView) ViewBindings.findChildViewById(root, R.id.closeImage),
                (TextView) ViewBindings.findChildViewById(root, R.id.errorText),
                (TextView) ViewBindings.findChildViewById(root, R.id.tipText),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.roundBottom),
                (TextView) ViewBindings.findChildViewById(root, R.id.hintText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.detailLayout),
                (RelativeLayout) ViewBindings.findChildViewById(root, R.id.scrolledHeader),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.scrolledJoinBar));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
