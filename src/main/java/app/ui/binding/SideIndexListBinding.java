/*
 * Serves two layouts under one field set, with kind set to 0 or 1 by the constructor used. Kind 0
 * has a RoundLinearLayout root and mostly text and relative-layout children. Kind 1 adds a search
 * EditText, a SideIndexBar and a RecyclerView. getRoot always returns the rootLayout object. The
 * kind 0 branch only casts it, so the result is the same view either way.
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

import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.SideIndexBar;

import androidx.viewbinding.ViewBinding;

public final class SideIndexListBinding implements ViewBinding {

  // Selects which of the layouts this binding was created for.
  public final int kind;
  @NonNull public final LinearLayout rootLayout;
  /**
   * This field and the View-typed fields below it hold different widgets per kind. For example,
   * listView is a TextView in kind 0 and a RecyclerView in kind 1, so check kind before casting.
   */
  @NonNull public final View sideIcon;
  @NonNull public final View searchInput;
  @NonNull public final View indexBar;
  @NonNull public final TextView titleText;
  @NonNull public final ViewGroup listContainer;
  @NonNull public final View listView;
  /**
   * adapter is a TextView for kind 0 and a ProfileBinding for kind 1. Check kind before casting.
   */
  @NonNull public final Object adapter;
  @NonNull public final View footerView;

  /**
   * Kind 0. rootLayout and sideIcon are both RoundLinearLayouts, and searchInput, indexBar and
   * listContainer are RelativeLayouts. listView, adapter and footerView hold TextViews.
   */
  public SideIndexListBinding(@NonNull RoundLinearLayout rootLayout,
      @NonNull RelativeLayout searchInput, @NonNull TextView titleText, @NonNull TextView listView,
      @NonNull RelativeLayout indexBar, @NonNull TextView adapter,
      @NonNull RoundLinearLayout sideIcon, @NonNull TextView footerView,
      @NonNull RelativeLayout listContainer) {
    this.kind = 0;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.listView = listView;
    this.indexBar = indexBar;
    this.adapter = adapter;
    this.sideIcon = sideIcon;
    this.footerView = footerView;
    this.listContainer = listContainer;
  }

  /**
   * Kind 1. searchInput holds an EditText, indexBar a SideIndexBar, listView a RecyclerView and
   * adapter a ProfileBinding. footerView accepts any View.
   */
  public SideIndexListBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView sideIcon,
      @NonNull EditText searchInput, @NonNull SideIndexBar indexBar, @NonNull TextView titleText,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView listView,
      @NonNull ProfileBinding adapter, @NonNull View footerView) {
    this.kind = 1;
    this.rootLayout = rootLayout;
    this.sideIcon = sideIcon;
    this.searchInput = searchInput;
    this.indexBar = indexBar;
    this.titleText = titleText;
    this.listContainer = listContainer;
    this.listView = listView;
    this.adapter = adapter;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The kind 0 cast succeeds because the kind 0 constructor accepts only a RoundLinearLayout for
    // rootLayout.
    switch (kind) {
      case 0:
        return (RoundLinearLayout) rootLayout;
      default:
        return rootLayout;
    }

  }
}
