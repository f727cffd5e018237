/*
 * Binds list-row layouts in three variants, all rooted at a LinearLayout. The three constructors
 * have the same arity and are told apart only by the order of their parameter types, so argument
 * order decides the variant. Several slots are typed View, ViewGroup or Object because the
 * variants store different widget types there. getLinearRoot and getRoot return rootView for every
 * variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

public final class ListRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  /**
   * View, because variant 1 puts a RelativeLayout here and variants 0 and 2 an ImageView.
   */
  public final View headerIcon;

  public final TextView titleText;

  /**
   * ViewGroup: a RelativeLayout in variants 1 and 2, a RoundLinearLayout in variant 0.
   */
  public final ViewGroup centerLayout;

  public final RoundLayout cardLayout;

  /**
   * View: a RelativeLayout in variants 1 and 2, an EditText in variant 0.
   */
  public final View actionView;

  /**
   * ViewGroup: an EasySwipeMenuLayout in variants 1 and 2, a RoundLinearLayout in variant 0, so
   * swipe behavior exists only in the first two.
   */
  public final ViewGroup swipeLayout;

  public final LinearLayout detailLayout;

  /**
   * Object because variants 1 and 2 store a TextView and variant 0 stores a ProfileBinding, which
   * is not a View.
   */
  public final Object footer;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * Variant 1: the header is a RelativeLayout and the row swipes via EasySwipeMenuLayout.
   */
  public ListRowBinding(LinearLayout rootView, RelativeLayout headerIcon,
      RelativeLayout centerLayout, TextView titleText, EasySwipeMenuLayout swipeLayout,
      RoundLayout cardLayout, RelativeLayout actionView, LinearLayout detailLayout,
      TextView subtitleText, TextView valueText, TextView footer) {
    this.variant = 1;
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.centerLayout = centerLayout;
    this.titleText = titleText;
    this.swipeLayout = swipeLayout;
    this.cardLayout = cardLayout;
    this.actionView = actionView;
    this.detailLayout = detailLayout;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footer = footer;
  }

  /**
   * All branches return rootView; the switch does not change the result.
   */
  public final LinearLayout getLinearRoot() {
    switch (this.variant) {
      case 0:
        return this.rootView;
      case 1:
        return this.rootView;
      default:
        return this.rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getLinearRoot();
      default:
        return getLinearRoot();
    }
  }

  /**
   * Variant 2: same widget kinds as variant 1 except an ImageView header, with parameters in a
   * different order.
   */
  public ListRowBinding(LinearLayout rootView, RelativeLayout centerLayout,
      EasySwipeMenuLayout swipeLayout, RoundLayout cardLayout, ImageView headerIcon,
      RelativeLayout actionView, LinearLayout detailLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView footer) {
    this.variant = 2;
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.swipeLayout = swipeLayout;
    this.cardLayout = cardLayout;
    this.headerIcon = headerIcon;
    this.actionView = actionView;
    this.detailLayout = detailLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footer = footer;
  }

  /**
   * Variant 0: an editable field, rounded containers and an included ProfileBinding in the footer
   * slot.
   */
  public ListRowBinding(LinearLayout rootView, ImageView headerIcon, TextView titleText,
      RoundLinearLayout centerLayout, RoundLayout cardLayout, EditText actionView,
      RoundLinearLayout swipeLayout, LinearLayout detailLayout, ProfileBinding footer,
      TextView subtitleText, TextView valueText) {
    this.variant = 0;
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.centerLayout = centerLayout;
    this.cardLayout = cardLayout;
    this.actionView = actionView;
    this.swipeLayout = swipeLayout;
    this.detailLayout = detailLayout;
    this.footer = footer;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
