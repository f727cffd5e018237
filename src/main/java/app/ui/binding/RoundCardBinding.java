/*
 * Serves three card layouts, with kind set to 0, 1 or 2 by the constructor used. getRoot returns
 * rootLayout through getRootLayout for kinds 0 and 1, and returns cardLayout cast to RoundLayout
 * for kind 2. centerView and the cardA, cardB and cardC slots are typed as plain View because each
 * layout places different widgets there. Check kind before casting them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RoundCardBinding implements ViewBinding {

  // Selects which of the layouts this binding was created for.
  public final int kind;
  /**
   * Kinds 0 and 1 use this as the root. Kind 2 stores an inner RoundLayout here, which the
   * compiler accepts only because RoundLayout is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final View centerView;
  /**
   * Is the root for kind 2. In kinds 0 and 1 it is an inner container, a RoundLayout and a
   * RelativeLayout respectively.
   */
  @NonNull
  public final RelativeLayout cardLayout;
  @NonNull
  public final View cardA;
  @NonNull
  public final View cardB;
  @NonNull
  public final View cardC;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * Kind 2. The first argument, cardLayout, is the view getRoot returns. centerView holds an
   * ImageView, and cardB and cardC hold TextViews.
   */
  public RoundCardBinding(@NonNull RoundLayout cardLayout, @NonNull ImageView leftImage,
      @NonNull RoundLayout cardA, @NonNull RoundLayout rootLayout, @NonNull ImageView centerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView cardB,
      @NonNull TextView cardC) {
    this.kind = 2;
    this.cardLayout = cardLayout;
    this.leftImage = leftImage;
    this.cardA = cardA;
    this.rootLayout = rootLayout;
    this.centerView = centerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardB = cardB;
    this.cardC = cardC;
  }

  /**
   * Kind 1. cardA and cardB hold ImageViews, while centerView and cardC hold RelativeLayouts.
   */
  public RoundCardBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView leftImage,
                          @NonNull RelativeLayout centerView, @NonNull RelativeLayout cardLayout,
                          @NonNull ImageView cardA, @NonNull ImageView cardB,
                          @NonNull RelativeLayout cardC, @NonNull TextView titleText,
                          @NonNull TextView subtitleText) {
    this.kind = 1;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.centerView = centerView;
    this.cardLayout = cardLayout;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Kind 0. cardB holds a LinearLayout, cardC a RoundLinearLayout, and cardA a RoundLayout.
   */
  public RoundCardBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout centerView,
                          @NonNull RoundLayout cardLayout, @NonNull ImageView leftImage,
                          @NonNull LinearLayout cardB, @NonNull RoundLinearLayout cardC,
                          @NonNull RoundLayout cardA, @NonNull TextView titleText,
                          @NonNull TextView subtitleText) {
    this.kind = 0;
    this.rootLayout = rootLayout;
    this.centerView = centerView;
    this.cardLayout = cardLayout;
    this.leftImage = leftImage;
    this.cardB = cardB;
    this.cardC = cardC;
    this.cardA = cardA;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns rootLayout for every kind, including kind 2, where getRoot() returns cardLayout instead.
   */
  public final RelativeLayout getRootLayout() {
    switch (kind) {
      case 0:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Trace for kind 1: the explicit branch calls getRootLayout and returns rootLayout. Any kind
    // other than 0 or 1 lands in default and casts cardLayout. That cast holds for kind 2, whose
    // constructor requires a RoundLayout there.
    switch (kind) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return (RoundLayout) cardLayout;
    }

  }
}
