/*
 * One class serves four unrelated layouts, and each constructor fills only the fields of its own
 * layout, setting every other field to null. It keeps no variant field, so the code that built an
 * instance is the only record of which fields are usable. Three constructors take a RelativeLayout
 * root and ten arguments, and Java picks among them purely by the parameter types that follow the
 * root. Apart from the root, the only field filled by more than one layout is cancelText, which
 * the friend search page and the update dialog share.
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
import com.lihang.ShadowLayout;

/**
 * Binds a vote option row, the location share friend search page, the QR code result page and
 * the app update dialog.
 */
public final class LocationSearchFriendBinding implements ViewBinding {
    /**
     * Declared View because three layouts use a RelativeLayout root and the QR code result page
     * uses a LinearLayout.
     */
    public final View rootView;

    public final LinearLayout checkedMark;

    /**
     * progressFill and progressTrack share the RoundLayout type and are adjacent arguments of the
     * vote row constructor, so only their order there decides which is which.
     */
    public final RoundLayout progressFill;

    public final RoundLayout progressTrack;

    public final LinearLayout uncheckedMark;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView percentView;

    public final TextView contentView;

    public final TextView hitsView;

    /**
     * Filled by both the friend search constructor and the update dialog constructor, so code
     * reading it must still know which layout the binding came from.
     */
    public final TextView cancelText;

    public final EditText searchInput;

    public final ShadowLayout sheetLayout;

    public final LinearLayout emptyLayout;

    public final RoundLinearLayout bottomSheet;

    public final RecyclerView resultList;

    public final RecyclerView friendList;

    public final TextView nameText;

    public final TextView labelText;

    public final RoundLayout addButton;

    public final TextView contactText;

    /**
     * Holds a ProfileBinding object rather than a view; only the QR code result constructor sets
     * it, from its titleBar argument.
     */
    public final ProfileBinding profileBinding;

    public final TextView statusText;

    public final ImageView avatarImage;

    public final RoundLayout cancelButton;

    public final TextView content;

    public final RoundLayout okButton;

    public final TextView okText;

    /**
     * Set from the update dialog's okTitle argument.
     */
    public final RelativeLayout spacerLayout;

    public final TextView title;

    public final TextView version;

    /** Vote option row. */
    public LocationSearchFriendBinding(RelativeLayout root, LinearLayout checkedMark,
            RoundLayout progressFill, RoundLayout progressTrack, LinearLayout uncheckedMark,
            ImageView ivProfile, TextView optionTitle, TextView percentLabel, TextView textMore,
            TextView textVotes) {
        // Stores ivProfile, optionTitle, percentLabel, textMore and textVotes as iconView,
        // titleView, percentView, contentView and hitsView.
        this.rootView = root;
        this.checkedMark = checkedMark;
        this.progressFill = progressFill;
        this.progressTrack = progressTrack;
        this.uncheckedMark = uncheckedMark;
        this.iconView = ivProfile;
        this.titleView = optionTitle;
        this.percentView = percentLabel;
        this.contentView = textMore;
        this.hitsView = textVotes;
        this.cancelText = null;
        this.searchInput = null;
        this.sheetLayout = null;
        this.emptyLayout = null;
        this.bottomSheet = null;
        this.resultList = null;
        this.friendList = null;
        this.nameText = null;
        this.labelText = null;
        this.addButton = null;
        this.contactText = null;
        this.profileBinding = null;
        this.statusText = null;
        this.avatarImage = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.spacerLayout = null;
        this.title = null;
        this.version = null;
    }

    /** Location share friend search page. */
    public LocationSearchFriendBinding(RelativeLayout root, TextView cancelText,
            EditText searchInput, ShadowLayout shadowLayout, RoundLinearLayout inputLayout,
            LinearLayout emptyLayout, RoundLayout roundLayout, RoundLinearLayout contentLayout,
            RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        this.rootView = root;
        this.cancelText = cancelText;
        this.searchInput = searchInput;
        this.sheetLayout = shadowLayout;
        this.emptyLayout = emptyLayout;
        // sheetLayout and bottomSheet come from the shadowLayout and contentLayout arguments; of
        // the two RecyclerView arguments, the first fills resultList and the second fills
        // friendList.
        this.bottomSheet = contentLayout;
        this.resultList = firstRecyclerView;
        this.friendList = secondRecyclerView;
        this.checkedMark = null;
        this.progressFill = null;
        this.progressTrack = null;
        this.uncheckedMark = null;
        this.iconView = null;
        this.titleView = null;
        this.percentView = null;
        this.contentView = null;
        this.hitsView = null;
        this.nameText = null;
        this.labelText = null;
        this.addButton = null;
        this.contactText = null;
        this.profileBinding = null;
        this.statusText = null;
        this.avatarImage = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.spacerLayout = null;
        this.title = null;
        this.version = null;
    }

    /** QR code result page. */
    public LocationSearchFriendBinding(LinearLayout root, TextView firstTextView,
            TextView secondTextView, RoundLayout firstRoundLayout, RoundLayout secondRoundLayout,
            TextView thirdTextView, ProfileBinding titleBar, TextView fourthTextView,
            TextView fifthTextView, ImageView avatarView) {
        this.rootView = root;
        // The first four TextView arguments go to nameText, labelText, contactText and statusText
        // in that order; all are plain TextView, so only their positions keep them apart.
        this.nameText = firstTextView;
        this.labelText = secondTextView;
        this.addButton = firstRoundLayout;
        this.contactText = thirdTextView;
        this.profileBinding = titleBar;
        this.statusText = fourthTextView;
        this.avatarImage = avatarView;
        this.checkedMark = null;
        this.progressFill = null;
        this.progressTrack = null;
        this.uncheckedMark = null;
        this.iconView = null;
        this.titleView = null;
        this.percentView = null;
        this.contentView = null;
        this.hitsView = null;
        this.cancelText = null;
        this.searchInput = null;
        this.sheetLayout = null;
        this.emptyLayout = null;
        this.bottomSheet = null;
        this.resultList = null;
        this.friendList = null;
        this.cancelButton = null;
        this.content = null;
        this.okButton = null;
        this.okText = null;
        this.spacerLayout = null;
        this.title = null;
        this.version = null;
    }

    /** App update dialog. */
    public LocationSearchFriendBinding(RelativeLayout root, RoundLayout cencelBtn,
            TextView cencelText, TextView contentText, RoundLayout okBtn, TextView okText,
            RelativeLayout okTitle, TextView title, RelativeLayout topLayout, TextView version) {
        this.rootView = root;
        // The arguments named cencelBtn and okBtn fill cancelButton and okButton, and contentText
        // fills content.
        this.cancelButton = cencelBtn;
        this.cancelText = cencelText;
        this.content = contentText;
        this.okButton = okBtn;
        this.okText = okText;
        this.spacerLayout = okTitle;
        this.title = title;
        this.version = version;
        this.checkedMark = null;
        this.progressFill = null;
        this.progressTrack = null;
        this.uncheckedMark = null;
        this.iconView = null;
        this.titleView = null;
        this.percentView = null;
        this.contentView = null;
        this.hitsView = null;
        this.searchInput = null;
        this.sheetLayout = null;
        this.emptyLayout = null;
        this.bottomSheet = null;
        this.resultList = null;
        this.friendList = null;
        this.nameText = null;
        this.labelText = null;
        this.addButton = null;
        this.contactText = null;
        this.profileBinding = null;
        this.statusText = null;
        this.avatarImage = null;
    }

    /**
     * Returns the root stored by whichever constructor ran, typed as View because the layouts
     * differ in root type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
