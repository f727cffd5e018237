/*
 * Serves two layouts, kinds 0 and 1, with one field set. Both are rooted at the LinearLayout in
 * headerLayout. getRoot and getHeaderLayout return that same field for every kind, so their
 * branches never change the result. Slots such as refreshLayout, divider, countText and bottomBar
 * hold different widget types per kind and are typed broadly, so cast them only after checking
 * kind.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

  // Selects which of the layouts this binding was created for.
  public final int kind;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final LinearLayout footerLayout;
  /**
   * Holds a LinearLayout in kind 0 and a SmartRefreshLayout in kind 1. Refresh-specific calls need
   * kind 1 and a cast.
   */
  @NonNull
  public final ViewGroup refreshLayout;
  @NonNull
  public final ImageView emptyImage;
  @NonNull
  public final RecyclerView listView;
  /**
   * Both constructors take a ProfileBinding here, so it needs no cast for either kind.
   */
  @NonNull
  public final ProfileBinding adapter;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final View divider;
  /**
   * Kind 0 passes an EditText, which is also a TextView, so editing calls need kind 0 and a cast.
   */
  @NonNull
  public final TextView countText;
  @NonNull
  public final View bottomBar;

  /**
   * Kind 0. countText holds an EditText, refreshLayout and divider hold LinearLayouts, and
   * bottomBar holds a RelativeLayout.
   */
  public RefreshListBinding(@NonNull LinearLayout headerLayout, @NonNull TextView titleText,
                            @NonNull ImageView avatarImage, @NonNull LinearLayout footerLayout,
                            @NonNull EditText countText, @NonNull ImageView emptyImage,
                            @NonNull LinearLayout refreshLayout, @NonNull RelativeLayout bottomBar,
                            @NonNull LinearLayout divider, @NonNull RecyclerView listView,
                            @NonNull ProfileBinding adapter, @NonNull TextView subtitleText) {
    this.kind = 0;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.emptyImage = emptyImage;
    this.refreshLayout = refreshLayout;
    this.bottomBar = bottomBar;
    this.divider = divider;
    this.listView = listView;
    this.adapter = adapter;
    this.subtitleText = subtitleText;
  }

  /**
   * Kind 1. refreshLayout holds a SmartRefreshLayout, and divider, countText and bottomBar all
   * hold TextViews.
   */
  public RefreshListBinding(@NonNull LinearLayout headerLayout, @NonNull ImageView avatarImage,
                            @NonNull LinearLayout footerLayout,
                            @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView emptyImage,
                            @NonNull RecyclerView listView, @NonNull ProfileBinding adapter,
                            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView divider, @NonNull TextView countText,
                            @NonNull TextView bottomBar) {
    this.kind = 1;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.footerLayout = footerLayout;
    this.refreshLayout = refreshLayout;
    this.emptyImage = emptyImage;
    this.listView = listView;
    this.adapter = adapter;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.countText = countText;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches delegate to getHeaderLayout, so any kind value yields headerLayout.
    switch (kind) {
      case 0:
        return getHeaderLayout();
      default:
        return getHeaderLayout();
    }

  }

  /**
   * No cast is needed, because headerLayout is already declared as a LinearLayout for both kinds.
   */
  public final LinearLayout getHeaderLayout(){
    switch (kind){
      case 0:
        return headerLayout;
      default:
        return headerLayout;
    }
  }
}
