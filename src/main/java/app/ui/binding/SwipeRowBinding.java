/*
 * Binds swipeable or rounded row layouts in four variants over six slots. The general constructor
 * takes the variant explicitly. The LinearLayout/EasySwipeMenuLayout constructor sets 2 and the
 * RecyclerView/ProfileBinding constructor sets 1. bind builds variant 3 from a RelativeLayout root
 * with four required RoundLayouts. getRoot routes variants 1 and 2 through getLinearRoot and every
 * other value through getRelativeRoot, each of which casts rootView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import app.view.finder.ViewFinder;

public final class SwipeRowBinding implements ViewBinding {
  // Selects which layout this binding was created for.
  public final int variant;

  public final ViewGroup rootView;

  public final View leftIcon;

  public final View roundRow;

  public final View rightIcon;

  public final ViewGroup swipeMenu;

  /**
   * Object because variant 1 stores a ProfileBinding here while the other variants store views.
   */
  public final Object rowLayout;

  /**
   * Used by bind for variant 3. The caller must give a variant that fits rootView's RelativeLayout
   * type, since getRoot casts according to it.
   */
  public SwipeRowBinding(RelativeLayout rootView, ViewGroup leftIcon, ViewGroup swipeMenu,
      Object rowLayout, View roundRow, View rightIcon, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.swipeMenu = swipeMenu;
    this.rowLayout = rowLayout;
    this.roundRow = roundRow;
    this.rightIcon = rightIcon;
  }

  /**
   * Each of the four RoundLayout lookups stores its ID first. A null breaks out of the block, and
   * the ID of the missing view is then reported by name.
   */
  public static SwipeRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296612;
      RoundLayout firstRound = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296612);
      if (firstRound == null) {
        break missingId;
      }
      id = 2131296613;
      RoundLayout secondRound = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296613);
      if (secondRound == null) {
        break missingId;
      }
      id = 2131296614;
      RoundLayout thirdRound = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296614);
      if (thirdRound == null) {
        break missingId;
      }
      id = 2131296615;
      RoundLayout fourthRound = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296615);
      if (fourthRound == null) {
        break missingId;
      }
      // The cast happens only after all four children were found, and the root must be a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      // The four RoundLayouts fill leftIcon, swipeMenu, rowLayout and roundRow in that order. The
      // root itself also fills rightIcon, so for variant 3 rightIcon is the root view.
      return new SwipeRowBinding(root, firstRound, secondRound, thirdRound, fourthRound, root, 3);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final View getRoot() {
    // Variant 3 from bind falls to the default branch and gets its RelativeLayout root.
    switch (variant) {
      case 0:
        return getRelativeRoot();
      case 1:
        return getLinearRoot();
      case 2:
        return getLinearRoot();
      default:
        return getRelativeRoot();
    }
  }

  /**
   * Both branches cast to LinearLayout, so this is valid only for variants 1 and 2, whose
   * constructors take a LinearLayout root.
   */
  public final LinearLayout getLinearRoot() {
    switch (variant) {
      case 1:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * Valid for variant 0 and for the RelativeLayout-rooted variant 3; any other variant throws on
   * the cast.
   */
  public final RelativeLayout getRelativeRoot() {
    switch (variant) {
      case 0:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Variant 2: a swipe menu row whose leftIcon is a LinearLayout and whose rightIcon and roundRow
   * slots hold TextViews.
   */
  public SwipeRowBinding(LinearLayout rootView, LinearLayout leftIcon,
      EasySwipeMenuLayout swipeMenu, TextView rightIcon, LinearLayout rowLayout,
      TextView roundRow) {
    this.variant = 2;
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.swipeMenu = swipeMenu;
    this.rightIcon = rightIcon;
    this.rowLayout = rowLayout;
    this.roundRow = roundRow;
  }

  /**
   * Variant 1: a RecyclerView goes in swipeMenu and a nested ProfileBinding in rowLayout.
   */
  public SwipeRowBinding(LinearLayout rootView, ImageView leftIcon, RoundLinearLayout roundRow,
      ImageView rightIcon, RecyclerView swipeMenu, ProfileBinding rowLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.roundRow = roundRow;
    this.rightIcon = rightIcon;
    this.swipeMenu = swipeMenu;
    this.rowLayout = rowLayout;
  }
}
