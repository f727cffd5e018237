/*
 * Binds the views of two form-like layouts into one holder. The constructor taking EditText,
 * CheckBox and rounded layouts sets variant 0. The all-LinearLayout/TextView constructor sets
 * variant 1, and inflate also goes through that constructor. Each binding also carries a
 * ProfileBinding for an included sub-layout. getRoot always returns rootView, so the variant
 * matters only for how callers cast the broadly typed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

public final class FormBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView iconView;

  public final LinearLayout rightLayout;

  /**
   * ViewGroup because variant 0 stores a RoundLayout here and variant 1 a LinearLayout.
   */
  public final ViewGroup groupView;

  /**
   * View, because variant 0 holds an EditText here and variant 1 a LinearLayout; the same holds
   * for secondInput.
   */
  public final View firstInput;

  public final View secondInput;

  public final LinearLayout centerLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout bottomLayout;

  /**
   * Typed TextView so it can hold the CheckBox (a TextView subclass) of variant 0 as well as a
   * plain TextView in variant 1.
   */
  public final TextView checkBox;

  public final ProfileBinding profileBinding;

  public final TextView titleText;

  public final TextView bodyText;

  public FormBinding(LinearLayout rootView, TextView titleText, LinearLayout leftLayout,
      LinearLayout rightLayout, LinearLayout centerLayout, LinearLayout bottomLayout,
      LinearLayout groupView, LinearLayout firstInput, LinearLayout secondInput,
      TextView bodyText, TextView checkBox, ProfileBinding profileBinding, ImageView iconView) {
    this.variant = 1;
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.centerLayout = centerLayout;
    this.bottomLayout = bottomLayout;
    this.groupView = groupView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.bodyText = bodyText;
    this.checkBox = checkBox;
    this.profileBinding = profileBinding;
    this.iconView = iconView;
  }

  /** Inflates the user info page (R.layout.activity_user_info) and binds it as variant 0. */
  public static FormBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root unattached, and it is the
    // caller's job to add it to a window or container.
    View root = inflater.inflate(R.layout.activity_user_info, null, false);
    // The argument types (LinearLayout, TextView, seven LinearLayouts, two TextViews,
    // ProfileBinding, ImageView) match the constructor that sets variant 1. Children are fetched
    // with ViewBindings.findChildViewById, which returns null when an ID is not found, and nothing
    // here checks the result, so a missing child is stored as null.
    return new FormBinding((LinearLayout) root,
        (TextView) ViewBindings.findChildViewById(root, R.id.titleText),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.leftLayout),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.rightLayout),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.centerLayout),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomLayout),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.groupView),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.firstInput),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.secondInput),
        (TextView) ViewBindings.findChildViewById(root, R.id.bodyText),
        (TextView) ViewBindings.findChildViewById(root, R.id.checkBox),
        ProfileBinding.bind(ViewBindings.findChildViewById(root, R.id.profileBinding)),
        (ImageView) ViewBindings.findChildViewById(root, R.id.iconView));
  }

  /**
   * Both branches return rootView, so every variant gets the same LinearLayout.
   */
  public final LinearLayout getLinearRoot() {
    switch (this.variant) {
      case 0:
        return this.rootView;
      default:
        return this.rootView;
    }
  }

  /**
   * Delegates to getLinearRoot, so the root is rootView in every variant.
   */
  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Variant 0: the two inputs are EditTexts, the check box is a real CheckBox, and three of the
   * containers are RoundLinearLayouts.
   */
  public FormBinding(LinearLayout rootView, ImageView iconView, RoundLinearLayout rightLayout,
      RoundLayout groupView, EditText firstInput, EditText secondInput,
      RoundLinearLayout centerLayout, LinearLayout leftLayout, RoundLinearLayout bottomLayout,
      CheckBox checkBox, ProfileBinding profileBinding, TextView titleText, TextView bodyText) {
    this.variant = 0;
    this.rootView = rootView;
    this.iconView = iconView;
    this.rightLayout = rightLayout;
    this.groupView = groupView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.centerLayout = centerLayout;
    this.leftLayout = leftLayout;
    this.bottomLayout = bottomLayout;
    this.checkBox = checkBox;
    this.profileBinding = profileBinding;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
