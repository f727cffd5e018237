/*
 * Keeps references to the views of the remind home tab: the calendar, the week and month cards, a
 * remind list, a single-remind row and header controls. The constructor only stores views that the
 * caller has already found and cast, since there is no bind method here. getRoot returns the
 * RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.com.necer.calendar.Miui10Calendar;

/**
 * Binds the remind home tab.
 */
public final class RemindHomeBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout, unlike the LinearLayout roots of the sibling bindings, so
     * getRoot is declared with that type and callers need no cast.
     */
    public final RelativeLayout rootView;

    /**
     * weekCard and monthCard share the RoundCardListBinding type. Each is a separate nested
     * binding with its own views, so an update to one card leaves the other unchanged.
     */
    public final RoundCardListBinding weekCard;

    public final Miui10Calendar calendar;

    public final ImageView addButton;

    public final ImageView menuButton;

    public final ImageView singleRemindIcon;

    public final LinearLayout singleRemindLayout;

    /**
     * Four of the buttons are RoundLayout containers, not ImageViews, so click handling is set on
     * the layout as a whole.
     */
    public final RoundLayout profileButton;

    public final RoundLayout userInfoButton;

    public final RelativeLayout remindPanel;

    public final ImageView emptyImage;

    public final RoundLayout addRemindButton;

    public final RoundLayout todayButton;

    public final LinearLayout remindList;

    public final TextView nicknameText;

    public final RecyclerView remindRecycler;

    public final TextView singleRemindTime;

    public final TextView singleRemindTitle;

    public final View statusBarView;

    public final TextView dateText;

    public final RoundCardListBinding monthCard;

    public final ImageView avatarImage;

    /**
     * Stores each argument in its field and does nothing else. Many parameters share a type
     * (ImageView, TextView, RoundLayout, LinearLayout), so argument order must match field order
     * by hand, because a swap compiles without error.
     */
    public RemindHomeBinding(RelativeLayout root, RoundCardListBinding weekCard,
            Miui10Calendar calendar, ImageView addButton, ImageView menuButton,
            ImageView singleRemindIcon, LinearLayout headerLayout, LinearLayout singleRemindLayout,
            RoundLayout profileButton, RoundLayout userInfoButton, RelativeLayout remindPanel,
            ImageView emptyImage, RoundLayout addRemindButton, RoundLayout todayButton,
            LinearLayout remindList, TextView nicknameText, RecyclerView remindRecycler,
            TextView singleRemindTime, TextView singleRemindTitle, View statusBarView,
            TextView dateText, RoundCardListBinding monthCard, ImageView avatarImage) {
        this.rootView = root;
        this.weekCard = weekCard;
        this.calendar = calendar;
        this.addButton = addButton;
        this.menuButton = menuButton;
        this.singleRemindIcon = singleRemindIcon;
        this.singleRemindLayout = singleRemindLayout;
        this.profileButton = profileButton;
        this.userInfoButton = userInfoButton;
        this.remindPanel = remindPanel;
        this.emptyImage = emptyImage;
        this.addRemindButton = addRemindButton;
        this.todayButton = todayButton;
        this.remindList = remindList;
        this.nicknameText = nicknameText;
        this.remindRecycler = remindRecycler;
        this.singleRemindTime = singleRemindTime;
        this.singleRemindTitle = singleRemindTitle;
        this.statusBarView = statusBarView;
        this.dateText = dateText;
        this.monthCard = monthCard;
        this.avatarImage = avatarImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
