/*
 * Binds the views of item panels that share five slots. inflate builds variant 0 from a
 * LinearLayout root with one ImageView and three TextViews, and requires all four children to
 * exist. The RelativeLayout constructor builds variant 3. getRoot casts rootView to LinearLayout
 * for variants 0 to 2 and to RelativeLayout otherwise, so the root's actual type must match the
 * variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.view.finder.ViewFinder;

public final class ItemPanelBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup rootView;

  public final View iconView;

  public final View labelView;

  public final View valueView;

  public final View footerView;

  public ItemPanelBinding(LinearLayout rootView, View iconView, View labelView, View valueView,
      View footerView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
  }

  /**
   * Inflates against the given parent without attaching, so the parent's layout params apply but
   * the caller still adds the view.
   */
  public static ItemPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131493041, parent, false);
    int id;
    // Before each lookup the ID goes into id. If any child is missing, the break leaves the block,
    // and the code after it reports the ID that was being looked up.
    missingId: {
      id = 2131296388;
      ImageView iconView = (ImageView) ViewFinder.findChildViewById(root, 2131296388);
      if (iconView == null) {
        break missingId;
      }
      id = 2131297555;
      TextView labelView = (TextView) ViewFinder.findChildViewById(root, 2131297555);
      if (labelView == null) {
        break missingId;
      }
      id = 2131297564;
      TextView valueView = (TextView) ViewFinder.findChildViewById(root, 2131297564);
      if (valueView == null) {
        break missingId;
      }
      id = 2131297607;
      TextView footerView = (TextView) ViewFinder.findChildViewById(root, 2131297607);
      if (footerView == null) {
        break missingId;
      }
      // Reached only when all four children were found. The root is cast to LinearLayout and the
      // binding is tagged variant 0.
      return new ItemPanelBinding((LinearLayout) root, iconView, labelView, valueView, footerView, 0);
    }
    // getResourceName turns the numeric ID into its resource name for the message. The failure
    // surfaces as a NullPointerException.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Every branch casts rootView to LinearLayout, so this is valid only for variants 0 to 2. A
   * variant-3 binding holds a RelativeLayout and the cast would throw.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getLinearRoot();
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      default:
        // Variant 3 and any higher value end up here and need a RelativeLayout root.
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Variant 3: label, value and footer are RelativeLayouts here rather than the TextViews that
   * inflate stores.
   */
  public ItemPanelBinding(RelativeLayout rootView, RelativeLayout labelView,
      RelativeLayout valueView, RelativeLayout footerView, ImageView iconView) {
    this.variant = 3;
    this.rootView = rootView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.footerView = footerView;
    this.iconView = iconView;
  }
}
