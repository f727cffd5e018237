/*
 * Holds view references for one of three layouts, chosen by which constructor runs: the
 * ImageView/TextView constructor sets variant 0, the RelativeLayout/RoundLayout constructor sets
 * 1, and the constructor taking AboutBinding parts sets 2. Slots are typed broadly (View,
 * ViewGroup, Object) so each constructor can put a differently typed value in the same field, and
 * callers must cast according to variant. getRoot returns rootView for variants 0 and 1, and
 * iconLayout for variant 2.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.RoundLayout;

public final class CardBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final LinearLayout rootView;

  public final View iconLayout;

  public final View labelText;

  public final ViewGroup contentLayout;

  /**
   * Object rather than View because variant 2 stores an AboutBinding here, while the other
   * variants store a TextView.
   */
  public final Object valueText;

  public final View infoLayout;

  /**
   * Object for the same reason as valueText: variant 2 stores an AboutBinding, variant 0 a
   * TextView, variant 1 a RelativeLayout.
   */
  public final Object tagRelative;

  public final View card;

  public CardBinding(LinearLayout rootView, ImageView iconLayout, TextView labelText,
      ShadowLayout contentLayout, TextView valueText, TextView infoLayout, TextView tagRelative,
      TextView card) {
    this.variant = 0;
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.infoLayout = infoLayout;
    this.tagRelative = tagRelative;
    this.card = card;
  }

  /**
   * For variants 0 and 1 the inner switch picks rootView in every branch, so the result is
   * rootView either way.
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
      case 1:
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
        // Reached only for variant 2, whose constructor takes a RoundLayout as iconLayout, so the
        // cast holds there.
        return (RoundLayout) iconLayout;
    }
  }

  /**
   * Variant 2: the RoundLayout passed as iconLayout is what getRoot returns, not the LinearLayout
   * passed as rootView.
   */
  public CardBinding(RoundLayout iconLayout, LinearLayout rootView, LinearLayout labelText,
      AboutBinding valueText, LinearLayout infoLayout, AboutBinding tagRelative,
      LinearLayout card, LinearLayout contentLayout) {
    this.variant = 2;
    this.iconLayout = iconLayout;
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.infoLayout = infoLayout;
    this.tagRelative = tagRelative;
    this.card = card;
    this.contentLayout = contentLayout;
  }

  public CardBinding(LinearLayout rootView, LinearLayout iconLayout, RelativeLayout infoLayout,
      RelativeLayout tagRelative, RoundLayout card, RoundLayout contentLayout, TextView labelText,
      TextView valueText) {
    this.variant = 1;
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.infoLayout = infoLayout;
    this.tagRelative = tagRelative;
    this.card = card;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
