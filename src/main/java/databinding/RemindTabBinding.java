/*
 * Holds the views of a two-tab bar, each tab pairing a RelativeLayout with a RoundLayout indicator
 * and a text label. The caller passes all views in, and getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;

/**
 * Binds the two step tabs of the add remind page; tabBar is the root.
 */
public final class RemindTabBinding implements ViewBinding {
    /**
     * getRoot returns this field, not tabBar; the two arrive as separate arguments, so they are
     * the same view only if the caller passes the same object.
     */
    public final LinearLayout rootView;

    public final LinearLayout tabBar;

    public final RelativeLayout firstTab;

    public final RoundLayout firstIndicator;

    public final RelativeLayout secondTab;

    public final RoundLayout secondIndicator;

    public final TextView firstTabText;

    public final TextView secondTabText;

    public RemindTabBinding(LinearLayout root, LinearLayout tabBar, RelativeLayout firstTab,
            RoundLayout firstIndicator, RelativeLayout secondTab, RoundLayout secondIndicator,
            TextView firstTabText, TextView secondTabText) {
        this.rootView = root;
        this.tabBar = tabBar;
        this.firstTab = firstTab;
        this.firstIndicator = firstIndicator;
        this.secondTab = secondTab;
        this.secondIndicator = secondIndicator;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
