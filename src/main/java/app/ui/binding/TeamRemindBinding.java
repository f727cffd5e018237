/*
 * Holds the views of one team remind row, whose root is a swipe menu layout. The constructor
 * stores them, and getRoot returns that swipe layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Binds a team remind row.
 */
public final class TeamRemindBinding implements ViewBinding {
    public final EasySwipeMenuLayout rootView;

    public final ImageView avatar;

    public final RoundLayout tagLabel;

    public final TextView title;

    public TeamRemindBinding(EasySwipeMenuLayout swipeMenu, ImageView avatar, RoundLayout tagLabel,
            TextView name, View vPriority) {
        this.rootView = swipeMenu;
        this.avatar = avatar;
        this.tagLabel = tagLabel;
        // The name argument is stored as title.
        this.title = name;
    }

    @Override
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }
}
