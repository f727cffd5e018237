/*
 * Holds the views of one map screen layout, each stored once by the constructor in a final field.
 * Every field has a concrete widget type, so unlike the multi-kind bindings there is no kind to
 * check and no cast is needed before use. contentBinding nests a second binding object in place of
 * a view, and getRoot always returns rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltarel.remind.view.NonSwipeableViewPager;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.UnderlineTextView;
import com.caltarel.remind.view.map.MapAvatarView;

import androidx.viewbinding.ViewBinding;

public final class MapMainBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  /**
   * Typed as a plain View, so a caller that needs a particular widget API must cast it first.
   */
  @NonNull public final View topBar;

  @NonNull public final ImageView avatarImage;

  @NonNull public final ImageView backImage;

  @NonNull public final ImageView shareImage;

  @NonNull public final ImageView moreImage;

  @NonNull public final ImageView closeImage;

  @NonNull public final RelativeLayout toolbar;

  @NonNull public final NonSwipeableViewPager pager;

  @NonNull public final ImageView locateImage;

  @NonNull public final MapAvatarView avatarView;

  /**
   * The bottom area is a RelativeLayout, set apart from the toolbar RelativeLayout that holds the
   * top icons.
   */
  @NonNull public final RelativeLayout bottomPanel;

  /**
   * Holds another binding object rather than a view. It is stored as given, and getRoot() never returns
   * it.
   */
  @NonNull public final PanelBinding contentBinding;

  @NonNull public final LinearLayout sheetLayout;

  @NonNull public final RoundLayout cardLayout;

  @NonNull public final RelativeLayout searchBar;

  @NonNull public final TextView hintText;

  @NonNull public final RelativeLayout filterBar;

  @NonNull public final UnderlineTextView tabText;

  /**
   * Stores each argument unchanged. rootLayout is the view that getRoot() returns.
   */
  public MapMainBinding(@NonNull LinearLayout rootLayout, @NonNull View topBar,
      @NonNull ImageView avatarImage, @NonNull ImageView backImage,
      @NonNull ImageView shareImage, @NonNull ImageView moreImage,
      @NonNull ImageView closeImage, @NonNull RelativeLayout toolbar,
      @NonNull NonSwipeableViewPager pager, @NonNull ImageView locateImage,
      @NonNull MapAvatarView avatarView, @NonNull RelativeLayout bottomPanel,
      @NonNull PanelBinding contentBinding, @NonNull LinearLayout sheetLayout,
      @NonNull RoundLayout cardLayout, @NonNull RelativeLayout searchBar,
      @NonNull TextView hintText, @NonNull RelativeLayout filterBar,
      @NonNull UnderlineTextView tabText) {
    // All fields are final, so the binding cannot be pointed at other views after construction. A
    // new binding object is needed for a newly inflated layout.
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.closeImage = closeImage;
    this.toolbar = toolbar;
    this.pager = pager;
    this.locateImage = locateImage;
    this.avatarView = avatarView;
    this.bottomPanel = bottomPanel;
    this.contentBinding = contentBinding;
    this.sheetLayout = sheetLayout;
    this.cardLayout = cardLayout;
    this.searchBar = searchBar;
    this.hintText = hintText;
    this.filterBar = filterBar;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // There is no branch here, because this class serves a single layout.
    return rootLayout;
  }
}
