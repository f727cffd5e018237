/*
 * Six constructors fill the same seven slots for six layouts, and each one sets kind to a fixed
 * value from 0 to 5. getRoot dispatches on kind. LinearLayout roots (kinds 0, 3 and 4) go through
 * getRootLayout, and kind 2 casts its RoundLinearLayout root directly. Kinds 1 and 5 go through
 * getRelativeRoot, which for kind 5 reads the shadowLayout slot rather than rootLayout. The
 * View-typed fields hold different widgets per kind and must be cast only after checking kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.CustomEditTextView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.RoundedProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressFormBinding implements ViewBinding {
  // Selects which of the layouts this binding was created for.
  public final int kind;

  /**
   * Holds a LinearLayout for kinds 0, 3, 4 and 5, a RelativeLayout for kind 1 and a
   * RoundLinearLayout for kind 2. For kind 5 it is an inner view, not the root.
   */
  @NonNull public final ViewGroup rootLayout;

  @NonNull public final View imageView;

  @NonNull public final View shadowLayout;

  @NonNull public final View labelView;

  @NonNull public final View editA;

  @NonNull public final View editB;

  /**
   * A ProfileBinding for kinds 0 and 1, a TextView for the others. Check kind before casting.
   */
  @NonNull public final Object adapter;

  /**
   * Kind 4. shadowLayout and editA are ShadowLayouts, editB and imageView are LinearLayouts, and
   * adapter holds a TextView.
   */
  public ProgressFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull ShadowLayout editA,
      @NonNull LinearLayout editB, @NonNull LinearLayout imageView,
      @NonNull TextView labelView, @NonNull TextView adapter) {
    this.kind = 4;
    this.rootLayout = rootLayout;
    this.shadowLayout = shadowLayout;
    this.editA = editA;
    this.editB = editB;
    this.imageView = imageView;
    this.labelView = labelView;
    this.adapter = adapter;
  }

  /**
   * Kind 3. Apart from the ShadowLayout and the icon, every slot holds a TextView, and getRoot
   * returns rootLayout through getRootLayout.
   */
  public ProgressFormBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageView,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView labelView,
      @NonNull TextView editA, @NonNull TextView editB, @NonNull TextView adapter) {
    this.kind = 3;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
    this.labelView = labelView;
    this.editA = editA;
    this.editB = editB;
    this.adapter = adapter;
  }

  /**
   * Kind 1. rootLayout is a RelativeLayout, which getRelativeRoot returns. labelView holds a
   * RecyclerView, editB accepts any View, and adapter is a ProfileBinding.
   */
  public ProgressFormBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull ImageView shadowLayout, @NonNull RelativeLayout editA, @NonNull View editB,
      @NonNull RecyclerView labelView, @NonNull ProfileBinding adapter) {
    this.kind = 1;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.shadowLayout = shadowLayout;
    this.editA = editA;
    this.editB = editB;
    this.labelView = labelView;
    this.adapter = adapter;
  }

  /**
   * Kind 2. The root is a RoundLinearLayout, and getRoot() returns it without going through
   * getRootLayout.
   */
  public ProgressFormBinding(@NonNull RoundLinearLayout rootLayout, @NonNull ImageView imageView,
      @NonNull TextView labelView, @NonNull TextView shadowLayout, @NonNull RoundLayout editA,
      @NonNull TextView editB, @NonNull TextView adapter) {
    this.kind = 2;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.labelView = labelView;
    this.shadowLayout = shadowLayout;
    this.editA = editA;
    this.editB = editB;
    this.adapter = adapter;
  }

  /**
   * Kind 0. editA and editB are CustomEditTextViews, and adapter holds a ProfileBinding.
   */
  public ProgressFormBinding(@NonNull LinearLayout rootLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull CustomEditTextView editA,
      @NonNull CustomEditTextView editB, @NonNull ImageView imageView,
      @NonNull ProfileBinding adapter, @NonNull TextView labelView) {
    this.kind = 0;
    this.rootLayout = rootLayout;
    this.shadowLayout = shadowLayout;
    this.editA = editA;
    this.editB = editB;
    this.imageView = imageView;
    this.adapter = adapter;
    this.labelView = labelView;
  }

  /**
   * Kind 5. The RelativeLayout in the first argument goes into shadowLayout, and that is the view
   * getRoot returns. The LinearLayout stored in rootLayout sits inside it, and editA holds a
   * RoundedProgressBar.
   */
  public ProgressFormBinding(@NonNull RelativeLayout shadowLayout, @NonNull TextView labelView,
      @NonNull ImageView imageView, @NonNull LinearLayout rootLayout,
      @NonNull RoundedProgressBar editA, @NonNull TextView editB, @NonNull TextView adapter) {
    this.kind = 5;
    this.shadowLayout = shadowLayout;
    this.labelView = labelView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.editA = editA;
    this.editB = editB;
    this.adapter = adapter;
  }

  /**
   * Every case casts rootLayout to LinearLayout. getRoot() calls this only for kinds 0, 3 and 4, whose
   * constructors pass a LinearLayout there.
   */
  public final LinearLayout getRootLayout(){
    switch (kind){
      case 0:
        return (LinearLayout) rootLayout;
      case 3:
        return (LinearLayout) rootLayout;
      default:
        return (LinearLayout) rootLayout;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Trace for kind 5: the default branch calls getRelativeRoot, whose default branch casts
    // shadowLayout to RelativeLayout. Kind 1 takes the explicit branch and returns rootLayout
    // instead.
    switch (kind) {
      case 0:
        return getRootLayout();
      case 1:
        return getRelativeRoot();
      case 2:
        return (RoundLinearLayout) rootLayout;
      case 3:
        return getRootLayout();
      case 4:
        return getRootLayout();
      default:
        return getRelativeRoot();
    }

  }

  /**
   * Kind 1 reads rootLayout, and every other kind reads shadowLayout. getRoot calls this only for
   * kinds 1 and 5, whose constructors put a RelativeLayout in the slot that is read.
   */
  public final RelativeLayout getRelativeRoot(){
    switch (kind){
      case 1:
        return (RelativeLayout) rootLayout;
      default:
        return (RelativeLayout) shadowLayout;
    }
  }

}
