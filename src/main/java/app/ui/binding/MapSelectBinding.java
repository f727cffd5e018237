/*
 * One class binds four layouts. Each constructor fills its own layout's fields and sets the rest
 * to null. Two constructors also record a variant given by the caller, while the other two fix it
 * at 0. mapContainer is the one field shared by two layouts, holding a RoundLayout for the vote
 * detail page and a RelativeLayout for the map select page. Three different fields hold a
 * ProfileBinding, each set by a single constructor, so callers must know which constructor built
 * an instance before reading anything but the root and variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the vote detail page, the last login page, the map select page and the agreement dialog.
 */
public final class MapSelectBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    /**
     * Declared View because the agreement dialog's root is a RelativeLayout and the other three
     * roots are LinearLayout.
     */
    public final View rootView;

    /**
     * Typed View so it can hold both the vote detail RoundLayout and the map select
     * RelativeLayout; cast it only once the layout is known.
     */
    public final View mapContainer;

    public final RecyclerView recyclerView;

    public final ProfileBinding profileBinding;

    public final TextView titleText;

    public final TextView totalText;

    public final TextView dateText;

    public final TextView nameText;

    public final RoundLayout phoneLayout;

    public final RoundLayout emailLayout;

    public final RoundLayout otherLayout;

    /**
     * Typed AddRemindBinding, not a view, and set only from the last login constructor's
     * agreementBinding argument.
     */
    public final AddRemindBinding agreementBar;

    public final CommonLayoutBinding footer;

    public final ProfileBinding titleBar;

    public final EditText searchEdit;

    public final ImageView backImage;

    public final TextRowBinding locationRow;

    public final RecyclerView tipList;

    public final ProfileBinding toolbar;

    public final RoundLayout cancelButton;

    public final TextView content;

    public final RoundLayout okButton;

    public final TextView okText;

    public final TextView title;

    /** Vote detail page. */
    public MapSelectBinding(LinearLayout root, RoundLayout mapContainer, RecyclerView recyclerView,
            ProfileBinding profileBinding, TextView titleText, TextView totalText,
            TextView dateText, TextView nameText) {
        // Fixed at 0 here and in the agreement dialog constructor, so a 0 alone does not identify
        // the layout.
        this.variant = 0;
        this.rootView = root;
        this.mapContainer = mapContainer;
        this.recyclerView = recyclerView;
        this.profileBinding = profileBinding;
        this.titleText = titleText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.phoneLayout = null;
        this.emailLayout = null;
        this.otherLayout = null;
        this.agreementBar = null;
        this.footer = null;
        this.titleBar = null;
        this.searchEdit = null;
        this.backImage = null;
        this.locationRow = null;
        this.tipList = null;
        this.toolbar = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.title = null;
    }

    /** Variant 1: last login page. */
    public MapSelectBinding(LinearLayout root, RoundLayout firstLayout, RoundLayout secondLayout,
            RoundLayout thirdLayout, LinearLayout contentLayout, AddRemindBinding agreementBinding,
            CommonLayoutBinding footerBinding, ProfileBinding titleBinding, int variant) {
        // The three RoundLayout arguments fill phoneLayout, emailLayout and otherLayout in that
        // order, so swapping them compiles and binds the wrong row; footer and titleBar receive
        // the two objects passed after them.
        this.variant = variant;
        this.rootView = root;
        this.phoneLayout = firstLayout;
        this.emailLayout = secondLayout;
        this.otherLayout = thirdLayout;
        this.agreementBar = agreementBinding;
        this.footer = footerBinding;
        this.titleBar = titleBinding;
        this.mapContainer = null;
        this.recyclerView = null;
        this.profileBinding = null;
        this.titleText = null;
        this.totalText = null;
        this.dateText = null;
        this.nameText = null;
        this.searchEdit = null;
        this.backImage = null;
        this.locationRow = null;
        this.tipList = null;
        this.toolbar = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.title = null;
    }

    /** Variant 0: map select page. */
    public MapSelectBinding(LinearLayout root, RoundLinearLayout searchLayout, EditText searchEdit,
            ImageView backImage, TextRowBinding locationRow, RecyclerView tipList,
            RelativeLayout mapContainer, ProfileBinding toolbar, int variant) {
        // The map select constructor stores its ProfileBinding as toolbar rather than titleBar or
        // profileBinding, and its RecyclerView as tipList rather than recyclerView.
        this.variant = variant;
        this.rootView = root;
        this.searchEdit = searchEdit;
        this.backImage = backImage;
        this.locationRow = locationRow;
        this.tipList = tipList;
        this.mapContainer = mapContainer;
        this.toolbar = toolbar;
        this.recyclerView = null;
        this.profileBinding = null;
        this.titleText = null;
        this.totalText = null;
        this.dateText = null;
        this.nameText = null;
        this.phoneLayout = null;
        this.emailLayout = null;
        this.otherLayout = null;
        this.agreementBar = null;
        this.footer = null;
        this.titleBar = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.title = null;
    }

    /** Agreement dialog. */
    public MapSelectBinding(RelativeLayout root, RoundLayout cencelBtn, TextView cencelText,
            TextView contentText, RoundLayout okBtn, TextView okText, TextView titleText,
            RelativeLayout topLayout) {
        this.variant = 0;
        this.rootView = root;
        this.cancelButton = cencelBtn;
        this.content = contentText;
        this.okButton = okBtn;
        this.okText = okText;
        // The dialog's title view goes into title, not titleText, so titleText stays null for this
        // layout even though the argument carries that name.
        this.title = titleText;
        this.mapContainer = null;
        this.recyclerView = null;
        this.profileBinding = null;
        this.titleText = null;
        this.totalText = null;
        this.dateText = null;
        this.nameText = null;
        this.phoneLayout = null;
        this.emailLayout = null;
        this.otherLayout = null;
        this.agreementBar = null;
        this.footer = null;
        this.titleBar = null;
        this.searchEdit = null;
        this.backImage = null;
        this.locationRow = null;
        this.tipList = null;
        this.toolbar = null;
    }

    /**
     * Returns the stored root as View, because the four layouts use different root types.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
