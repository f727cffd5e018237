/*
 * Holds a LinearLayout root, two TextViews and a RoundLayout. The two constructors take the same
 * types in different orders: TextView first sets variant 1, and RoundLayout first sets variant 0.
 * getRoot returns rootView for both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;

public final class SimpleRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final TextView titleText;

  public final RoundLayout round;

  public final TextView subtitleText;

  /**
   * Variant 1, chosen when the title TextView comes before the RoundLayout.
   */
  public SimpleRowBinding(LinearLayout rootView, TextView titleText, RoundLayout round,
      TextView subtitleText) {
    this.variant = 1;
    this.rootView = rootView;
    this.titleText = titleText;
    this.round = round;
    this.subtitleText = subtitleText;
  }

  /**
   * Both branches return rootView, so the variant does not affect the result.
   */
  public final LinearLayout getLinearRoot() {
    switch (this.variant) {
      case 0:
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
      default:
        return getLinearRoot();
    }
  }

  /**
   * Variant 0, chosen when the RoundLayout comes before the title TextView.
   */
  public SimpleRowBinding(LinearLayout rootView, RoundLayout round, TextView titleText,
      TextView subtitleText) {
    this.variant = 0;
    this.rootView = rootView;
    this.round = round;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
