/*
 * Builds a binding for one of two list-card layouts, with kind 0 or 1 set by the constructor. bind
 * turns an already inflated kind 1 tree into a binding. It looks up eleven children by literal id
 * in a fixed order and stops at the first one that is missing. It then reports that child's
 * resource name in a NullPointerException. getRoot returns rootLayout cast to the type its kind's
 * constructor required.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.view.RoundLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Two layouts under one field set. rootLayout is a RelativeLayout for kind 1 and a LinearLayout
 * for kind 0; adapter is a TextView or a ProfileBinding.
 */
public final class RoundCardListBinding implements ViewBinding {

  // Selects which of the layouts this binding was created for.
  public final int kind;
  /**
   * bind passes this same view again as contentLayout, so for bindings made by bind both fields
   * refer to one object.
   */
  @NonNull
  public final ViewGroup rootLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final RoundLayout cardLayout;
  /**
   * Holds a RelativeLayout in kind 1 and a LinearLayout in kind 0. When the binding comes from
   * bind, it is the root itself.
   */
  @NonNull
  public final ViewGroup contentLayout;
  @NonNull
  public final ViewGroup cardA;
  @NonNull
  public final ViewGroup cardB;
  @NonNull
  public final TextView labelA;
  @NonNull
  public final ImageView actionImage;
  @NonNull
  public final TextView labelB;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Holds a TextView in kind 1 and a ProfileBinding in kind 0. Check kind before casting.
   */
  @NonNull
  public final Object adapter;

  /**
   * Kind 1, and the constructor bind uses. Its parameter order differs from the field order, so
   * when adding a view, match arguments by name and not by position.
   */
  public RoundCardListBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backImage,
                              @NonNull ImageView actionImage, @NonNull RelativeLayout contentLayout,
                              @NonNull RoundLayout cardLayout, @NonNull RoundLayout cardA,
                              @NonNull RoundLayout cardB, @NonNull RecyclerView recyclerView,
                              @NonNull TextView titleText, @NonNull TextView labelA, @NonNull TextView labelB,
                              @NonNull TextView subtitleText, @NonNull TextView adapter) {
    this.kind = 1;
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.actionImage = actionImage;
    this.contentLayout = contentLayout;
    this.cardLayout = cardLayout;
    this.cardA = cardA;
    this.cardB = cardB;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.labelA = labelA;
    this.labelB = labelB;
    this.subtitleText = subtitleText;
    this.adapter = adapter;
  }

  /**
   * Kind 0. subtitleText is an EditText, adapter a ProfileBinding, and cardA and cardB plain
   * LinearLayouts.
   */
  public RoundCardListBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
                              @NonNull ImageView backImage, @NonNull EditText subtitleText,
                              @NonNull RoundLayout cardLayout, @NonNull LinearLayout contentLayout,
                              @NonNull LinearLayout cardA, @NonNull LinearLayout cardB,
                              @NonNull TextView labelA, @NonNull ImageView actionImage,
                              @NonNull TextView labelB, @NonNull RecyclerView recyclerView,
                              @NonNull ProfileBinding adapter) {
    this.kind = 0;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.backImage = backImage;
    this.subtitleText = subtitleText;
    this.cardLayout = cardLayout;
    this.contentLayout = contentLayout;
    this.cardA = cardA;
    this.cardB = cardB;
    this.labelA = labelA;
    this.actionImage = actionImage;
    this.labelB = labelB;
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Each cast matches the type its kind's constructor demanded, so neither throws for a binding
    // built through those constructors.
    switch (kind) {
      case 0:
        return (LinearLayout) rootLayout;
      default:
        return (RelativeLayout) rootLayout;
    }

  }

  @NonNull
  public static RoundCardListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296803;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131296803);
      if (backImage == null) {
        break missingId;
      }

      id = 2131296822;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131296822);
      if (actionImage == null) {
        break missingId;
      }

      // The cast runs after only two lookups. If the root is not a RelativeLayout, bind throws
      // ClassCastException before checking the remaining ids.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131296996;
      RoundLayout cardLayout = (RoundLayout) ViewBindings.findChildViewById(rootView, 2131296996);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131296997;
      RoundLayout cardA = (RoundLayout) ViewBindings.findChildViewById(rootView, 2131296997);
      if (cardA == null) {
        break missingId;
      }

      id = 2131296998;
      RoundLayout cardB = (RoundLayout) ViewBindings.findChildViewById(rootView, 2131296998);
      if (cardB == null) {
        break missingId;
      }

      id = 2131297349;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131297349);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297631;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297631);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297632;
      TextView labelA = (TextView) ViewBindings.findChildViewById(rootView, 2131297632);
      if (labelA == null) {
        break missingId;
      }

      id = 2131297633;
      TextView labelB = (TextView) ViewBindings.findChildViewById(rootView, 2131297633);
      if (labelB == null) {
        break missingId;
      }

      id = 2131297634;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131297634);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297635;
      TextView adapter = (TextView) ViewBindings.findChildViewById(rootView, 2131297635);
      if (adapter == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root and once in the contentLayout position.
      return new RoundCardListBinding(rootLayout, backImage, actionImage, rootLayout, cardLayout,
          cardA, cardB, recyclerView, titleText, labelA, labelB, subtitleText, adapter);
    }
    // Turns the recorded numeric id into its resource name so the message identifies the view.
    // getResourceName throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
