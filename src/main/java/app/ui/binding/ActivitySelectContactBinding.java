/*
 * Holds the views of the contact picker page, all passed in through one constructor and kept in
 * final fields; getRoot returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.SideIndexBar;
import com.caltarel.remind.view.label.BottomSelectView;

/**
 * Binds the contact picker page.
 */
public final class ActivitySelectContactBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final CoordinatorLayout coordinatorLayout;

    public final SideIndexBar sideIndexBar;

    public final TextView indexText;

    public final LinearLayout indexLayout;

    public final BottomSelectView bottomSelectView;

    public final LinearLayout importLayout;

    public final RoundLinearLayout searchLayout;

    public final RelativeLayout mask;

    public final RoundLinearLayout sheetLayout;

    public final RecyclerView recyclerView;

    public final ProfileBinding titleBar;

    public final RoundLayout dragBar;

    /**
     * Each argument is stored unchanged. Several share a type, namely two RoundLinearLayouts, two
     * LinearLayouts and a second RelativeLayout besides the root, so argument order alone decides
     * which view becomes searchLayout or sheetLayout, and indexLayout or importLayout.
     */
    public ActivitySelectContactBinding(RelativeLayout root, CoordinatorLayout coordinatorLayout,
            SideIndexBar sideIndexBar, TextView indexText, LinearLayout indexLayout,
            BottomSelectView bottomSelectView, LinearLayout importLayout,
            RoundLinearLayout searchLayout, RelativeLayout contentLayout,
            RoundLinearLayout sheetLayout, RecyclerView recyclerView, ProfileBinding titleBar,
            RoundLayout dragBar) {
        this.rootView = root;
        this.coordinatorLayout = coordinatorLayout;
        this.sideIndexBar = sideIndexBar;
        this.indexText = indexText;
        this.indexLayout = indexLayout;
        this.bottomSelectView = bottomSelectView;
        this.importLayout = importLayout;
        this.searchLayout = searchLayout;
        // The contentLayout argument is exposed under the name mask.
        this.mask = contentLayout;
        this.sheetLayout = sheetLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.dragBar = dragBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
