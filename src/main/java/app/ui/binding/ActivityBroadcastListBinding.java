/*
 * Holds views of three layouts under one type, with a variant number passed by the caller. The
 * broadcast list and label popup constructors also change the view tree. After storing their
 * views, each calls showOnly to make one child of the root visible and hide the rest, keeping the
 * child that holds the title bar or title text. The tomato dialog constructor only stores views.
 * Fields of the layouts not built are null.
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
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the broadcast list page, the label edit popup and the tomato rest dialog.
 */
public final class ActivityBroadcastListBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final View root;

    public final LinearLayout clearContainer;

    public final EditText searchInput;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final ProfileBinding titleBar;

    public final ImageView thirdView;

    public final ShadowLayout fourthView;

    public final EditText fifthView;

    public final RelativeLayout closeLayout;

    public final RoundLayout confirmButton;

    /** Variant 1: broadcast list page. */
    public ActivityBroadcastListBinding(LinearLayout root, LinearLayout searchLayout,
            EditText searchInput, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
            ProfileBinding titleBar, int variant) {
        this.variant = variant;
        this.root = root;
        this.clearContainer = searchLayout;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.thirdView = null;
        this.fourthView = null;
        this.fifthView = null;
        this.closeLayout = null;
        this.confirmButton = null;
        // The parent of the title bar's root is the section kept visible. If that parent is not a
        // direct child of root, no child matches and every child is hidden; a null titleBar throws
        // NullPointerException here.
        showOnly(root, (View) titleBar.getRoot().getParent());
    }

    /** Variant 3: label edit popup. */
    public ActivityBroadcastListBinding(LinearLayout root, ImageView closeImage,
            ShadowLayout saveButton, EditText nameInput, TextView labelText, TextView titleText,
            int variant) {
        this.variant = variant;
        this.root = root;
        // The close image, save button and name input go into thirdView, fourthView and fifthView,
        // in that order.
        this.thirdView = closeImage;
        this.fourthView = saveButton;
        this.fifthView = nameInput;
        this.clearContainer = null;
        this.searchInput = null;
        this.refreshLayout = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.closeLayout = null;
        this.confirmButton = null;
        // Here the child holding titleText is the section kept; the same rules about direct
        // children apply.
        showOnly(root, (View) titleText.getParent());
    }

    /** Variant 2: tomato rest dialog. */
    public ActivityBroadcastListBinding(RelativeLayout root, RelativeLayout relativeLayout,
            RoundLayout roundLayout, RelativeLayout content, TextView textView,
            TextView secondTextView, int variant) {
        // No showOnly call: this root is a RelativeLayout and its children keep the visibility the
        // layout gave them.
        this.variant = variant;
        this.root = root;
        this.closeLayout = relativeLayout;
        this.confirmButton = roundLayout;
        this.clearContainer = null;
        this.searchInput = null;
        this.refreshLayout = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.thirdView = null;
        this.fourthView = null;
        this.fifthView = null;
    }

    /** The broadcast list and the label popup share one layout: each shows its own section of it. */
    private static void showOnly(LinearLayout root, View section) {
        // Only direct children are visited, and deeper views keep their own visibility. For
        // example, with three children and the second as the section, the results are GONE,
        // VISIBLE, GONE.
        for (int i = 0; i < root.getChildCount(); i++) {
            // Children are compared by identity, so at most one child, the section instance
            // itself, stays visible.
            root.getChildAt(i).setVisibility(root.getChildAt(i) == section ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getRoot() {
        return root;
    }
}
