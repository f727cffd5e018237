/*
 * Holds a root, one view and one loosely typed content value, with the variant supplied by the
 * caller. getRoot casts rootView to LinearLayout for variants 0 and 1 and to RoundLayout
 * otherwise, so the root's actual class must match the variant passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;

public final class PanelBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup rootView;

  public final View layout;

  public final Object content;

  /**
   * Casts rootView in both branches, so a binding of variant 2 or higher whose root is a
   * RoundLayout would throw here.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 0:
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
      default:
        // Variant 2 and above need a RoundLayout root.
        return (RoundLayout) rootView;
    }
  }

  /**
   * Nothing checks that the variant matches rootView's class; getRoot's casts rely on it.
   */
  public PanelBinding(ViewGroup rootView, View layout, Object content, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.layout = layout;
    this.content = content;
  }
}
