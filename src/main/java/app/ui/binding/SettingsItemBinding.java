/*
 * Holds the views of a settings screen rooted at a RelativeLayout. It includes a scroll view, a
 * Switch, several RoundLayout and RoundLinearLayout containers, many text and image views, and a
 * nested ProfileBinding. There is no variant field and no inflate or bind method, so a caller must
 * look up every child and pass all thirty-one values to the constructor in its exact parameter
 * order. getRoot returns the root passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.MyScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Unlike the multi-layout bindings in this package, each field has one concrete widget type, so no
 * casting by variant is needed.
 */
public final class SettingsItemBinding implements ViewBinding {
  public final ImageView arrowImage;

  public final ImageView closeImage;

  /**
   * A nested binding for an included sub-layout. It is a ProfileBinding, not a View, so its root
   * comes from its own getRoot.
   */
  public final ProfileBinding includedBinding;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final TextView subtitleText;

  /**
   * Typed as plain View, so any view class can fill the divider and separator slots.
   */
  public final View divider;

  public final RoundLayout roundCard;

  public final RoundLinearLayout roundContainer;

  public final RoundLayout roundLeft;

  public final RoundLayout roundRight;

  public final RelativeLayout root;

  public final LinearLayout rowLayout;

  public final MyScrollView scrollView;

  public final LinearLayout panelLayout;

  public final ImageView leftIcon;

  public final RoundLayout roundBottom;

  public final TextView labelText;

  public final View separatorTop;

  public final TextView valueText;

  public final TextView badgeText;

  public final TextView hintText;

  public final TextView errorText;

  public final Switch toggleSwitch;

  public final TextView tipText;

  public final TextView helperText;

  public final TextView captionText;

  public final View separatorBottom;

  public final TextView titleText;

  public final ImageView rightIcon;

  public SettingsItemBinding(RelativeLayout root, ImageView arrowImage, RoundLayout roundCard,
      ImageView closeImage, ImageView iconImage, Switch toggleSwitch,
      RoundLinearLayout roundContainer, View divider, TextView subtitleText, ImageView leftIcon,
      ImageView rightIcon, RoundLayout roundLeft, RoundLayout roundRight,
      LinearLayout contentLayout, RoundLayout roundBottom, LinearLayout footerLayout,
      LinearLayout rowLayout, View separatorTop, View separatorBottom, LinearLayout panelLayout,
      TextView labelText, MyScrollView scrollView, ProfileBinding includedBinding,
      TextView valueText, TextView badgeText, TextView hintText, TextView errorText,
      TextView tipText, TextView helperText, TextView captionText, TextView titleText) {
    // The constructor only assigns fields and checks nothing, so a null argument stays null in its
    // field.
    this.root = root;
    this.arrowImage = arrowImage;
    this.roundCard = roundCard;
    this.closeImage = closeImage;
    this.iconImage = iconImage;
    this.toggleSwitch = toggleSwitch;
    this.roundContainer = roundContainer;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.roundLeft = roundLeft;
    this.roundRight = roundRight;
    this.contentLayout = contentLayout;
    this.roundBottom = roundBottom;
    this.footerLayout = footerLayout;
    this.rowLayout = rowLayout;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.panelLayout = panelLayout;
    this.labelText = labelText;
    this.scrollView = scrollView;
    this.includedBinding = includedBinding;
    this.valueText = valueText;
    this.badgeText = badgeText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.tipText = tipText;
    this.helperText = helperText;
    this.captionText = captionText;
    this.titleText = titleText;
  }

  /**
   * The RelativeLayout given as the first constructor argument.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
