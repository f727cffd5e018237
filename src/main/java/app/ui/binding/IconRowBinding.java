/*
 * Pairs a LinearLayout root with one ImageView, and the caller supplies the variant number.
 * getRoot returns rootView for every variant, so the variant only records which layout the binding
 * came from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final ImageView iconView;

  /**
   * The outer and inner switches all end in rootView, so the result is the same for any variant
   * value.
   */
  @Override
  public final View getRoot() {
    int variant = this.variant;
    switch (variant) {
      case 0:
        {
          LinearLayout rootView;
          switch (variant) {
            case 0:
              rootView = this.rootView;
              break;
            default:
              rootView = this.rootView;
              break;
          }
          return rootView;
        }
      default:
        {
          LinearLayout rootView;
          switch (variant) {
            case 0:
              rootView = this.rootView;
              break;
            default:
              rootView = this.rootView;
              break;
          }
          return rootView;
        }
    }
  }

  /**
   * Any int is accepted as the variant, and none of them changes what getRoot returns.
   */
  public IconRowBinding(LinearLayout rootView, ImageView iconView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.iconView = iconView;
  }
}
