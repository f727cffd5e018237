/*
 * Binds an included profile layout whose root is a RelativeLayout. bind looks up eighteen child
 * IDs in a fixed order and throws as soon as one is missing. Thirteen of the found views go into
 * fields. FormBinding, ListRowBinding, SwipeRowBinding and SettingsItemBinding hold one of these
 * as a nested binding, and FormBinding.inflate builds it through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

import app.view.finder.ViewFinder;

public final class ProfileBinding implements ViewBinding {
  /**
   * The root RelativeLayout. bind passes the same object here and as rootLayout.
   */
  public final RelativeLayout rootView;

  public final ImageView arrowImage;

  public final ImageView baseImage;

  public final RelativeLayout titleRelative;

  public final LinearLayout contentLayout;

  public final RelativeLayout wrapperRelative;

  public final RelativeLayout rootLayout;

  public final LinearLayout infoLayout;

  public final ImageView avatarImage;

  public final ShadowLayout shadowLayout;

  public final TextView nameText;

  public final TextView descText;

  public final TextView temperatureText;

  public final TextView labelText;

  public final TextView valueText;

  public ProfileBinding(RelativeLayout rootView, ImageView arrowImage, ImageView baseImage,
      RelativeLayout titleRelative, LinearLayout contentLayout, RelativeLayout wrapperRelative,
      RelativeLayout rootLayout, LinearLayout infoLayout, ImageView avatarImage,
      ShadowLayout shadowLayout, TextView nameText, TextView descText, TextView temperatureText,
      TextView labelText, TextView valueText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.baseImage = baseImage;
    this.titleRelative = titleRelative;
    this.contentLayout = contentLayout;
    this.wrapperRelative = wrapperRelative;
    this.rootLayout = rootLayout;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.shadowLayout = shadowLayout;
    this.nameText = nameText;
    this.descText = descText;
    this.temperatureText = temperatureText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Each lookup first stores its ID in id. The first null breaks out of the labelled block, and
   * the code after it reports that ID, so the message names the earliest missing view in lookup
   * order.
   */
  public static ProfileBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296395;
      ImageView arrowImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131296395);
      if (arrowImage == null) {
        break missingId;
      }
      id = 2131296734;
      ImageView baseImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131296734);
      if (baseImage == null) {
        break missingId;
      }
      id = 2131296754;
      // Only presence is checked here: the view must exist, and if it is absent the bind fails
      // like any other required view.
      if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296754) == null) {
        break missingId;
      }
      id = 2131296755;
      RelativeLayout titleRelative = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296755);
      if (titleRelative == null) {
        break missingId;
      }
      id = 2131296761;
      LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296761);
      if (contentLayout == null) {
        break missingId;
      }
      id = 2131296770;
      // Presence check only, like the one above; no field receives this view.
      if ((ImageView) ViewFinder.findChildViewById(rootView, 2131296770) == null) {
        break missingId;
      }
      id = 2131296793;
      // Another presence-only check that fails the bind when the view is absent.
      if ((ImageView) ViewFinder.findChildViewById(rootView, 2131296793) == null) {
        break missingId;
      }
      id = 2131296817;
      RelativeLayout wrapperRelative = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296817);
      if (wrapperRelative == null) {
        break missingId;
      }
      // The root must be a RelativeLayout. This cast runs after the first eight lookups, so a
      // missing child among those is reported before any class mismatch.
      RelativeLayout root = (RelativeLayout) rootView;
      id = 2131296911;
      LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296911);
      if (infoLayout == null) {
        break missingId;
      }
      id = 2131297323;
      ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(rootView, 2131297323);
      if (avatarImage == null) {
        break missingId;
      }
      id = 2131297324;
      // Presence-only check; absence fails the bind.
      if ((ImageView) ViewFinder.findChildViewById(rootView, 2131297324) == null) {
        break missingId;
      }
      id = 2131297490;
      ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(rootView, 2131297490);
      if (shadowLayout == null) {
        break missingId;
      }
      id = 2131297531;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, 2131297531);
      if (nameText == null) {
        break missingId;
      }
      id = 2131297654;
      TextView descText = (TextView) ViewFinder.findChildViewById(rootView, 2131297654);
      if (descText == null) {
        break missingId;
      }
      id = 2131297675;
      // Presence-only check, placed between descText and temperatureText in lookup order.
      if ((TextView) ViewFinder.findChildViewById(rootView, 2131297675) == null) {
        break missingId;
      }
      id = 2131297692;
      TextView temperatureText = (TextView) ViewFinder.findChildViewById(rootView, 2131297692);
      if (temperatureText == null) {
        break missingId;
      }
      id = 2131297693;
      TextView labelText = (TextView) ViewFinder.findChildViewById(rootView, 2131297693);
      if (labelText == null) {
        break missingId;
      }
      id = 2131297694;
      TextView valueText = (TextView) ViewFinder.findChildViewById(rootView, 2131297694);
      if (valueText == null) {
        break missingId;
      }
      // root is passed twice, so rootView and rootLayout refer to the same view.
      return new ProfileBinding(root, arrowImage, baseImage, titleRelative, contentLayout, wrapperRelative, root, infoLayout, avatarImage, shadowLayout, nameText, descText, temperatureText, labelText, valueText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // getResourceName resolves the failing numeric ID to its resource name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns the RelativeLayout that bind cast from its argument.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
