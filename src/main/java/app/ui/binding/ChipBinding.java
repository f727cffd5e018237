/*
 * Holds views for three layouts that share four slots. Variants 0 and 1 come from the constructor
 * that takes the variant explicitly, and variant 2 from the RoundLayout/ShadowLayout/RecyclerView
 * constructor. getRoot casts containerLayout to RelativeLayout for variant 0 and to LinearLayout
 * for variant 1, and returns roundLayout for any other value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.RoundLayout;

public final class ChipBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup containerLayout;

  public final RoundLayout roundLayout;

  public final Object content;

  public final View labelView;

  /**
   * The caller picks the variant, and containerLayout must match the cast getRoot applies to it,
   * or a ClassCastException follows.
   */
  public ChipBinding(ViewGroup containerLayout, RoundLayout roundLayout, Object content,
      View labelView, int variant) {
    this.variant = variant;
    this.containerLayout = containerLayout;
    this.roundLayout = roundLayout;
    this.content = content;
    this.labelView = labelView;
  }

  @Override
  public final View getRoot() {
    switch (this.variant) {
      case 0:
        return (RelativeLayout) this.containerLayout;
      case 1:
        return (LinearLayout) this.containerLayout;
      default:
        // For variant 2 the root is the RoundLayout, and containerLayout holds the ShadowLayout.
        return this.roundLayout;
    }
  }

  public ChipBinding(RoundLayout roundLayout, ShadowLayout containerLayout, RecyclerView content,
      TextView labelView) {
    this.variant = 2;
    this.roundLayout = roundLayout;
    this.containerLayout = containerLayout;
    this.content = content;
    this.labelView = labelView;
  }
}
