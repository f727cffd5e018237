/*
 * Keeps typed references to the black hole map page: a header with a count and add, more and
 * remove buttons, a notice switch image, a search box with clear and locate buttons, a tips card
 * with its list, and the map container. The caller supplies every view through the constructor,
 * since there is no inflate or bind step. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * Binds the black hole map page.
 */
public final class MapBlackHoleBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout header;

    public final TextView countText;

    public final ImageView addButton;

    public final ImageView moreButton;

    public final ImageView removeButton;

    public final ImageView noticeSwitch;

    public final EditText searchInput;

    public final ImageView clearButton;

    public final ImageView locateButton;

    public final RelativeLayout placeholderLayout;

    public final ShadowLayout tipsCard;

    public final RelativeLayout contentLayout;

    public final RecyclerView tipsList;

    public final RelativeLayout mapContainer;

    /**
     * Views bind by position, and runs of the same type (four ImageViews in a row, then two
     * RelativeLayouts) mean a misordered call compiles yet wires the wrong view. searchEdit is
     * stored as searchInput and tipsRecycler as tipsList.
     */
    public MapBlackHoleBinding(LinearLayout root, LinearLayout header, TextView countText,
            ImageView addButton, ImageView moreButton, ImageView removeButton,
            ImageView noticeSwitch, EditText searchEdit, ImageView clearButton,
            ImageView locateButton, RelativeLayout placeholderLayout,
            RelativeLayout relativeLayout, ShadowLayout tipsCard, RelativeLayout contentLayout,
            RecyclerView tipsRecycler, RelativeLayout mapContainer, TextView textView) {
        this.rootView = root;
        this.header = header;
        this.countText = countText;
        this.addButton = addButton;
        this.moreButton = moreButton;
        this.removeButton = removeButton;
        this.noticeSwitch = noticeSwitch;
        this.searchInput = searchEdit;
        this.clearButton = clearButton;
        this.locateButton = locateButton;
        this.placeholderLayout = placeholderLayout;
        this.tipsCard = tipsCard;
        this.contentLayout = contentLayout;
        this.tipsList = tipsRecycler;
        this.mapContainer = mapContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
