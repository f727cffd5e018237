/*
 * Serves three layouts, with kind set to 0, 1 or 2 by the constructor used. Kind 0 is the scan
 * page, and inflate builds it by inflating the layout and looking up each child by id. Kinds 1 and
 * 2 are built directly from views the caller already holds. getRoot returns rootLayout for kind 0.
 * For kind 1 it returns topBar, and for kind 2 it returns rootLayout cast to RoundLinearLayout,
 * both through getRoundLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.zxing.cn.bingoogolapple.qrcode.zxing.ZXingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

public final class QrScanBinding implements ViewBinding {

  // Selects which of the layouts this binding was created for.
  public final int kind;
  /**
   * Is the root for kinds 0 and 2. Kind 1 stores an inner LinearLayout here and uses topBar as its
   * root.
   */
  @NonNull public final LinearLayout rootLayout;
  @NonNull public final ImageView iconImage;
  @NonNull public final View topBar;
  @NonNull public final View middleBar;
  @NonNull public final View bottomBar;
  @NonNull public final ViewGroup contentLayout;
  @NonNull public final View leftPanel;
  /**
   * Holds a ZXingView in kind 0, a TextView in kind 1 and a RoundLinearLayout in kind 2. Check
   * kind before casting.
   */
  @NonNull public final View rightPanel;

  public QrScanBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout topBar, @NonNull LinearLayout middleBar,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout leftPanel, @NonNull ZXingView rightPanel) {
    this.kind = 0;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  /** Inflates the scan page (R.layout.activity_capture) with the first constructor. */
  public static QrScanBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached and no
    // parent's layout params are applied to its root. The caller must place it into a hierarchy
    // itself.
    View root = inflater.inflate(R.layout.activity_capture, null, false);
    // Each lookup searches below root. root itself is cast to LinearLayout, so the layout's top
    // element must be one or the cast throws ClassCastException.
    return new QrScanBinding((LinearLayout) root,
        (ImageView) ViewBindings.findChildViewById(root, R.id.iconImage),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.topBar),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.middleBar),
        (LinearLayout) ViewBindings.findChildViewById(root, R.id.bottomBar),
        (RelativeLayout) ViewBindings.findChildViewById(root, R.id.contentLayout),
        (RelativeLayout) ViewBindings.findChildViewById(root, R.id.leftPanel),
        (ZXingView) ViewBindings.findChildViewById(root, R.id.rightPanel));
  }

  /**
   * Kind 2. rootLayout is a RoundLinearLayout and serves as the root. bottomBar holds an EditText,
   * and rightPanel holds a second RoundLinearLayout.
   */
  public QrScanBinding(@NonNull RoundLinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextView topBar,
      @NonNull RelativeLayout leftPanel, @NonNull TextView middleBar,
      @NonNull EditText bottomBar, @NonNull RoundLinearLayout rightPanel) {
    this.kind = 2;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.topBar = topBar;
    this.leftPanel = leftPanel;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
    this.rightPanel = rightPanel;
  }

  /**
   * Kind 1. The first argument, a RoundLinearLayout, goes into topBar and is what getRoot returns.
   * rootLayout is an inner LinearLayout here, and contentLayout holds a RecyclerView.
   */
  public QrScanBinding(@NonNull RoundLinearLayout topBar, @NonNull ShadowLayout middleBar,
      @NonNull ShadowLayout bottomBar, @NonNull ImageView iconImage,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView contentLayout,
      @NonNull TextView leftPanel, @NonNull TextView rightPanel) {
    this.kind = 1;
    this.topBar = topBar;
    this.middleBar = middleBar;
    this.bottomBar = bottomBar;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Traces: kind 0 returns rootLayout unchanged, kind 1 returns topBar, and kind 2 falls to
    // default and returns rootLayout cast to RoundLinearLayout.
    switch (kind) {
      case 0:
        return rootLayout;
      case 1:
        return getRoundLayout();
      default:
        return getRoundLayout();
    }

  }

  /**
   * getRoot never calls this for kind 0. Called directly on a kind 0 binding, it would hit default
   * and cast a LinearLayout, which succeeds only if that view is a RoundLinearLayout.
   */
  public final RoundLinearLayout getRoundLayout(){
    switch (kind){
      case 1:
        return (RoundLinearLayout) topBar;
      default:
        return (RoundLinearLayout) rootLayout;
    }
  }
}
