/*
 * Binds title rows in several variants. getRoot returns root cast to RoundLayout for variant 0, to
 * LinearLayout via getLinearRoot for variant 1, and to RelativeLayout for variant 3 and up. For
 * variant 2, getLinearRoot returns iconLeft, so that variant's root is the LinearLayout passed
 * first rather than root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;

public final class TitleRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup root;

  public final TextView valueTop;

  public final View iconLeft;

  public final View iconRight;

  public final View labelTop;

  public TitleRowBinding(ViewGroup root, TextView valueTop, View iconLeft, View iconRight,
      View labelTop, int variant) {
    this.variant = variant;
    this.root = root;
    this.valueTop = valueTop;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.labelTop = labelTop;
  }

  /**
   * Only variant 1 returns root. Every other variant returns iconLeft cast to LinearLayout, which
   * holds for variant 2 because its constructor takes a LinearLayout there.
   */
  public final LinearLayout getLinearRoot() {
    switch (this.variant) {
      case 1:
        return (LinearLayout) this.root;
      default:
        return (LinearLayout) this.iconLeft;
    }
  }

  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        // Variant 0 needs a RoundLayout root, which the constructor at the top of this group's
        // second form supplies.
        return (RoundLayout) this.root;
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      default:
        // Variant 3 and above can come only from the general constructor, which must then be given
        // a RelativeLayout root.
        return (RelativeLayout) this.root;
    }
  }

  public TitleRowBinding(RoundLayout root, ImageView iconLeft, ImageView iconRight,
      TextView valueTop, TextView labelTop) {
    this.variant = 0;
    this.root = root;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.valueTop = valueTop;
    this.labelTop = labelTop;
  }

  /**
   * Variant 2 stores a RoundLayout in root, but getRoot returns the LinearLayout passed as
   * iconLeft.
   */
  public TitleRowBinding(LinearLayout iconLeft, RoundLayout root, TextView valueTop,
      TextView labelTop, TextView iconRight) {
    this.variant = 2;
    this.iconLeft = iconLeft;
    this.root = root;
    this.valueTop = valueTop;
    this.labelTop = labelTop;
    this.iconRight = iconRight;
  }
}
