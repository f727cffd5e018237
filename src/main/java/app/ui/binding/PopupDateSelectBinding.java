/*
 * One binding type is shared by four layouts. Each constructor fills the fields its own layout has
 * and sets every other view field to null. A caller should therefore read only the fields of the
 * layout it built, or check variant first. Three constructors take variant from the caller, while
 * the date select constructor, which bind reaches, always records 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.dialog.date.CalendarView;

/**
 * Binds the event description page, the notice page, the tabs of EventTabView and the date
 * select popup.
 */
public final class PopupDateSelectBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final EditText content;

    public final View divider;

    public final ProfileBinding titleBar;

    public final TextView actionText;

    public final RecyclerView recyclerView;

    public final TextView tabApproveFriend;

    public final TextView tabAddFriend;

    public final CalendarView dateCalendarView;

    public final TextView btnClear;

    public final TextView btnConfirm;

    /** Variant 1: event description page. */
    public PopupDateSelectBinding(LinearLayout root, EditText content, View divider,
            ProfileBinding titleBar, int variant) {
        // The fields that belong to the notice, tab and date layouts are set to null explicitly,
        // because Java requires every final field to be assigned once in each constructor.
        this.variant = variant;
        this.rootView = root;
        this.content = content;
        this.divider = divider;
        this.titleBar = titleBar;
        this.actionText = null;
        this.recyclerView = null;
        this.tabApproveFriend = null;
        this.tabAddFriend = null;
        this.dateCalendarView = null;
        this.btnClear = null;
        this.btnConfirm = null;
    }

    /** Variant 2: notice page. */
    public PopupDateSelectBinding(LinearLayout root, TextView actionText,
            RecyclerView recyclerView, ProfileBinding titleBar, int variant) {
        // Here content and divider stay null, so code shared with the description page must not
        // touch them on a notice binding.
        this.variant = variant;
        this.rootView = root;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.content = null;
        this.divider = null;
        this.tabApproveFriend = null;
        this.tabAddFriend = null;
        this.dateCalendarView = null;
        this.btnClear = null;
        this.btnConfirm = null;
    }

    /** Variant 3: the two tabs of EventTabView; the view is its own root. */
    public PopupDateSelectBinding(LinearLayout root, LinearLayout tabBar, TextView firstTab,
            TextView secondTab, int variant) {
        this.variant = variant;
        this.rootView = root;
        // The first tab goes to tabApproveFriend and the second to tabAddFriend. titleBar stays
        // null, unlike the two other caller-numbered variants, which both carry a title bar.
        this.tabApproveFriend = firstTab;
        this.tabAddFriend = secondTab;
        this.content = null;
        this.divider = null;
        this.titleBar = null;
        this.actionText = null;
        this.recyclerView = null;
        this.dateCalendarView = null;
        this.btnClear = null;
        this.btnConfirm = null;
    }

    /** Date select popup (bind). */
    public PopupDateSelectBinding(LinearLayout root, CalendarView dateCalendarView,
            TextView btnClear, TextView btnConfirm) {
        // Fixed at 0 because bind has no variant to pass along. A value of 0 identifies a date
        // popup binding only as long as callers never pass 0 to the other constructors.
        this.variant = 0;
        this.rootView = root;
        this.dateCalendarView = dateCalendarView;
        this.btnClear = btnClear;
        this.btnConfirm = btnConfirm;
        this.content = null;
        this.divider = null;
        this.titleBar = null;
        this.actionText = null;
        this.recyclerView = null;
        this.tabApproveFriend = null;
        this.tabAddFriend = null;
    }

    /** Binds the date select popup (R.layout.popup_date_select). */
    public static PopupDateSelectBinding bind(View root) {
        // The root must be a LinearLayout. Missing ids give null fields here rather than an
        // exception, and content, recyclerView and the tab fields are always null on this path.
        return new PopupDateSelectBinding((LinearLayout) root,
                (CalendarView) ViewBindings.findChildViewById(root, R.id.dateCalendarView),
                (TextView) ViewBindings.findChildViewById(root, R.id.btnClear),
                (TextView) ViewBindings.findChildViewById(root, R.id.btnConfirm));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
