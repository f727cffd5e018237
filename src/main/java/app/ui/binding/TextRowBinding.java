/*
 * Binds one row layout, with the title, subtitle, divider and action views under a LinearLayout
 * root. bind looks up the children by literal id in a fixed order and stops at the first id with
 * no matching view. It then throws a NullPointerException carrying that id's resource name.
 * Otherwise it casts the root and builds the binding, and getRoot returns that root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final TextView titleText;

  @NonNull public final TextView subtitleText;

  /**
   * Typed as a plain View, so bind accepts whatever view carries this id with no type cast.
   */
  @NonNull public final View dividerView;

  @NonNull public final TextView actionText;

  public TextRowBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView, @NonNull TextView actionText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so after a break out of the labeled block, id
    // holds the id that was not found.
    missingId: {
      id = 2131296344;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131296344);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296608;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131296608);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296724;
      ImageView arrowText = (ImageView) ViewBindings.findChildViewById(rootView, 2131296724);
      if (arrowText == null) {
        break missingId;
      }

      id = 2131297113;
      View dividerView = ViewBindings.findChildViewById(rootView, 2131297113);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131297199;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, 2131297199);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not the missing-view exception.
      return new TextRowBinding((LinearLayout) rootView, titleText, subtitleText, dividerView,
          actionText);
    }
    // getResourceName turns the numeric id into a readable name for the message, and throws
    // Resources.NotFoundException for an id that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
