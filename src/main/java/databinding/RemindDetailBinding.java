/*
 * Wraps the remind detail page in typed fields: a pull-to-refresh container, a header with back
 * and share buttons, two banners, the reminder's title, time, date and priority, notes, pictures,
 * location, repeat, end date, advance and share count texts, and a row of action buttons. inflate
 * builds the layout detached from any parent and passes its root to bind. bind looks up each child
 * by id and feeds them, in constructor order, to the constructor. getRoot returns that
 * LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the remind detail page.
 */
public final class RemindDetailBinding implements ViewBinding {
    /**
     * Kept as its own field so getRoot can return the concrete LinearLayout type rather than a
     * plain View.
     */
    public final LinearLayout rootView;

    /**
     * A pull-to-refresh container from a third-party library; it is found under the root like the
     * other children.
     */
    public final SmartRefreshLayout refreshLayout;

    public final ImageView backButton;

    public final TextView headerTitle;

    public final ImageView shareButton;

    public final LinearLayout assistBanner;

    public final LinearLayout ownerBanner;

    public final RoundLayout roundLayout;

    /**
     * Typed as plain View, like divider below, so only generic View methods such as setVisibility
     * or setBackgroundColor work without a cast.
     */
    public final View priorityIndicator;

    public final TextView titleText;

    public final TextView timeText;

    public final TextView dateText;

    public final RoundLayout priorityBackground;

    public final TextView priorityText;

    public final LinearLayout extraContainer;

    public final TextView notesText;

    public final LinearLayout picContainer;

    public final LinearLayout locationLayout;

    public final TextView locationText;

    public final TextView repeatText;

    public final LinearLayout endDateLayout;

    public final TextView endDateText;

    public final TextView advanceText;

    public final TextView quadraticText;

    public final TextView shareNumberText;

    public final LinearLayout sectionLayout;

    public final View divider;

    /**
     * These five action fields are TextViews, not Buttons, so their clicks come from listeners set
     * on plain text views.
     */
    public final TextView editButton;

    public final TextView deleteButton;

    public final TextView cancelButton;

    public final TextView actionButton;

    public final TextView confirmButton;

    /**
     * Takes 32 views by position. Long runs of TextViews (titleText to dateText, advanceText to
     * shareNumberText, editButton to confirmButton) mean a reordered call compiles but fills the
     * wrong fields, so any caller besides bind must follow the same order.
     */
    public RemindDetailBinding(LinearLayout root, SmartRefreshLayout refreshLayout,
            ImageView backButton, TextView headerTitle, ImageView shareButton,
            LinearLayout assistBanner, LinearLayout ownerBanner, RoundLayout roundLayout,
            View priorityIndicator, TextView titleText, TextView timeText, TextView dateText,
            RoundLayout priorityBackground, TextView priorityText, LinearLayout extraContainer,
            TextView notesText, LinearLayout picContainer, LinearLayout locationLayout,
            TextView locationText, TextView repeatText, LinearLayout endDateLayout,
            TextView endDateText, TextView advanceText, TextView quadraticText,
            TextView shareNumberText, LinearLayout sectionLayout, View divider,
            TextView editButton, TextView deleteButton, TextView cancelButton,
            TextView actionButton, TextView confirmButton) {
        this.rootView = root;
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
        this.headerTitle = headerTitle;
        this.shareButton = shareButton;
        this.assistBanner = assistBanner;
        this.ownerBanner = ownerBanner;
        this.roundLayout = roundLayout;
        this.priorityIndicator = priorityIndicator;
        this.titleText = titleText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.priorityBackground = priorityBackground;
        this.priorityText = priorityText;
        this.extraContainer = extraContainer;
        this.notesText = notesText;
        this.picContainer = picContainer;
        this.locationLayout = locationLayout;
        this.locationText = locationText;
        this.repeatText = repeatText;
        this.endDateLayout = endDateLayout;
        this.endDateText = endDateText;
        this.advanceText = advanceText;
        this.quadraticText = quadraticText;
        this.shareNumberText = shareNumberText;
        this.sectionLayout = sectionLayout;
        this.divider = divider;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
    }

    /**
     * The null parent and attachToRoot false return the root detached; root layout parameters that
     * depend on a parent are dropped, and the caller must attach the view, for example with
     * setContentView(getRoot()).
     */
    public static RemindDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_remind_detail, null, false));
    }

    /** Binds a view inflated from R.layout.activity_remind_detail. */
    public static RemindDetailBinding bind(View root) {
        // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
        // ViewBindings.findChildViewById searches below the root and returns null for an absent
        // id. Nothing here checks for null, so a missing view surfaces later as a null field,
        // while a view of an unexpected type fails its cast here at once.
        return new RemindDetailBinding((LinearLayout) root,
                (SmartRefreshLayout) ViewBindings.findChildViewById(root, R.id.refreshLayout),
                (ImageView) ViewBindings.findChildViewById(root, R.id.backButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.headerTitle),
                (ImageView) ViewBindings.findChildViewById(root, R.id.shareButton),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.assistBanner),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.ownerBanner),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.roundLayout),
                (View) ViewBindings.findChildViewById(root, R.id.priorityIndicator),
                (TextView) ViewBindings.findChildViewById(root, R.id.titleText),
                (TextView) ViewBindings.findChildViewById(root, R.id.timeText),
                (TextView) ViewBindings.findChildViewById(root, R.id.dateText),
                (RoundLayout) ViewBindings.findChildViewById(root, R.id.priorityBackground),
                (TextView) ViewBindings.findChildViewById(root, R.id.priorityText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.extraContainer),
                (TextView) ViewBindings.findChildViewById(root, R.id.notesText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.picContainer),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.locationLayout),
                (TextView) ViewBindings.findChildViewById(root, R.id.locationText),
                (TextView) ViewBindings.findChildViewById(root, R.id.repeatText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.endDateLayout),
                (TextView) ViewBindings.findChildViewById(root, R.id.endDateText),
                (TextView) ViewBindings.findChildViewById(root, R.id.advanceText),
                (TextView) ViewBindings.findChildViewById(root, R.id.quadraticText),
                (TextView) ViewBindings.findChildViewById(root, R.id.shareNumberText),
                (LinearLayout) ViewBindings.findChildViewById(root, R.id.sectionLayout),
                (View) ViewBindings.findChildViewById(root, R.id.divider),
                (TextView) ViewBindings.findChildViewById(root, R.id.editButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.deleteButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.cancelButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.actionButton),
                (TextView) ViewBindings.findChildViewById(root, R.id.confirmButton));
    }

    /**
     * Returns the root passed to the constructor; after inflate, that is the inflated layout's top
     * view.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
