/*
 * Serves two layouts with nineteen slots, with kind set to 0 or 1 by the constructor used. inflate
 * builds kind 0 by inflating a settings page and looking up each child by id. That page has
 * RoundLinearLayout picker rows, RoundLayout cards and four TextWheelPickers. Kind 1 fills the
 * same slots with ImageViews and LinearLayouts. getRoot returns topContainer cast to
 * RelativeLayout for kind 0 and to LinearLayout for kind 1. The View- and ViewGroup-typed fields
 * need a kind check before casting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.com.wheelpicker.widget.TextWheelPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

public final class WheelPickerBinding implements ViewBinding {
  // Selects which of the layouts this binding was created for.
  public final int kind;

  /**
   * Is the root for both kinds: a RelativeLayout in kind 0 and a LinearLayout in kind 1.
   */
  @NonNull public final ViewGroup topContainer;

  /**
   * The four picker slots hold RoundLinearLayouts in kind 0 and ImageViews in kind 1.
   */
  @NonNull public final View firstPicker;

  @NonNull public final View secondPicker;

  @NonNull public final View thirdPicker;

  @NonNull public final View fourthPicker;

  /**
   * Kind 0 stores a RoundLinearLayout here, which the compiler accepts only because it is a
   * LinearLayout.
   */
  @NonNull public final LinearLayout bottomLayout;

  /**
   * Holds a RoundLayout in kind 0 and a LinearLayout in kind 1.
   */
  @NonNull public final ViewGroup middleContainer;

  /**
   * The four wheel slots hold TextWheelPickers only in kind 0. Kind 1 stores LinearLayouts, so
   * picker calls need a kind check and a cast.
   */
  @NonNull public final View wheelFirst;

  @NonNull public final View wheelSecond;

  @NonNull public final View wheelThird;

  @NonNull public final View wheelFourth;

  @NonNull public final RoundLayout cardA;

  @NonNull public final RoundLayout cardB;

  @NonNull public final RoundLayout cardC;

  @NonNull public final TextView labelA;

  @NonNull public final TextView labelB;

  @NonNull public final TextView labelC;

  @NonNull public final TextView labelD;

  @NonNull public final TextView labelE;

  /** Inflates the tomato settings page (R.layout.activity_tomato_setting) as kind 0. */
  public static WheelPickerBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached and no parent's
    // layout params apply to it. The caller must attach it, for example as content.
    View root = inflater.inflate(R.layout.activity_tomato_setting, null, false);
    // Arguments follow the kind 0 constructor's parameter order, which differs from the field
    // order: labelA comes second, middleContainer and bottomLayout follow the cards, and the
    // wheels come last. Swapping two lookups of the same type would still compile but bind the
    // wrong views.
    return new WheelPickerBinding((RelativeLayout) root,
        (TextView) ViewBindings.findChildViewById(root, R.id.labelA),
        (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.firstPicker),
        (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.secondPicker),
        (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.thirdPicker),
        (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.fourthPicker),
        (RoundLayout) ViewBindings.findChildViewById(root, R.id.cardA),
        (RoundLayout) ViewBindings.findChildViewById(root, R.id.cardB),
        (RoundLayout) ViewBindings.findChildViewById(root, R.id.cardC),
        (RoundLayout) ViewBindings.findChildViewById(root, R.id.middleContainer),
        (RoundLinearLayout) ViewBindings.findChildViewById(root, R.id.bottomLayout),
        (TextView) ViewBindings.findChildViewById(root, R.id.labelB),
        (TextView) ViewBindings.findChildViewById(root, R.id.labelC),
        (TextView) ViewBindings.findChildViewById(root, R.id.labelD),
        (TextView) ViewBindings.findChildViewById(root, R.id.labelE),
        (TextWheelPicker) ViewBindings.findChildViewById(root, R.id.wheelFirst),
        (TextWheelPicker) ViewBindings.findChildViewById(root, R.id.wheelSecond),
        (TextWheelPicker) ViewBindings.findChildViewById(root, R.id.wheelThird),
        (TextWheelPicker) ViewBindings.findChildViewById(root, R.id.wheelFourth));
  }

  /**
   * Kind 0, and the constructor inflate uses. The root is a RelativeLayout, and the four wheel
   * slots hold TextWheelPickers.
   */
  public WheelPickerBinding(@NonNull RelativeLayout topContainer, @NonNull TextView labelA,
      @NonNull RoundLinearLayout firstPicker, @NonNull RoundLinearLayout secondPicker,
      @NonNull RoundLinearLayout thirdPicker, @NonNull RoundLinearLayout fourthPicker,
      @NonNull RoundLayout cardA, @NonNull RoundLayout cardB, @NonNull RoundLayout cardC,
      @NonNull RoundLayout middleContainer, @NonNull RoundLinearLayout bottomLayout,
      @NonNull TextView labelB, @NonNull TextView labelC, @NonNull TextView labelD,
      @NonNull TextView labelE, @NonNull TextWheelPicker wheelFirst,
      @NonNull TextWheelPicker wheelSecond, @NonNull TextWheelPicker wheelThird,
      @NonNull TextWheelPicker wheelFourth) {
    this.kind = 0;
    this.topContainer = topContainer;
    this.labelA = labelA;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.fourthPicker = fourthPicker;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.middleContainer = middleContainer;
    this.bottomLayout = bottomLayout;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.wheelFirst = wheelFirst;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
    this.wheelFourth = wheelFourth;
  }

  /**
   * Kind 1. The picker slots hold ImageViews, and middleContainer and the wheel slots hold
   * LinearLayouts, all under a LinearLayout root.
   */
  public WheelPickerBinding(@NonNull LinearLayout topContainer, @NonNull ImageView firstPicker,
      @NonNull ImageView secondPicker, @NonNull ImageView thirdPicker,
      @NonNull ImageView fourthPicker, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout middleContainer, @NonNull LinearLayout wheelFirst,
      @NonNull LinearLayout wheelSecond, @NonNull LinearLayout wheelThird,
      @NonNull LinearLayout wheelFourth, @NonNull RoundLayout cardA, @NonNull RoundLayout cardB,
      @NonNull RoundLayout cardC, @NonNull TextView labelA, @NonNull TextView labelB,
      @NonNull TextView labelC, @NonNull TextView labelD, @NonNull TextView labelE) {
    this.kind = 1;
    this.topContainer = topContainer;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.fourthPicker = fourthPicker;
    this.bottomLayout = bottomLayout;
    this.middleContainer = middleContainer;
    this.wheelFirst = wheelFirst;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
    this.wheelFourth = wheelFourth;
    this.cardA = cardA;
    this.cardB = cardB;
    this.cardC = cardC;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each cast matches the root type its kind's constructor required. Any kind other than 0 takes
    // the LinearLayout branch.
    switch (kind) {
      case 0:
        return (RelativeLayout) topContainer;
      default:
        return (LinearLayout) topContainer;
    }
  }

}
