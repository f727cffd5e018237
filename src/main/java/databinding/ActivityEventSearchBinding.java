/*
 * Wraps the views of the event search layout as typed fields so callers avoid repeated lookups.
 * inflate builds the view tree and hands its root to bind, which finds one EditText, one
 * ImageView, two TextViews and one RecyclerView by id and passes them with the root to the
 * constructor. getRoot returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

/**
 * Binds the event search page: the search box, its clear button, the search and close buttons, and the result list.
 */
public final class ActivityEventSearchBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final EditText titleView;

    public final ImageView calendarView;

    public final TextView adapter;

    public final TextView footerLayout;

    public final RecyclerView extraView;

    public ActivityEventSearchBinding(LinearLayout root, EditText titleView,
            ImageView calendarView, TextView adapter, TextView footerLayout,
            RecyclerView extraView) {
        this.rootView = root;
        this.titleView = titleView;
        this.calendarView = calendarView;
        this.adapter = adapter;
        this.footerLayout = footerLayout;
        this.extraView = extraView;
    }

    public static ActivityEventSearchBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root detached, so the caller must
        // attach it, and root layout parameters that need a parent are not applied.
        return bind(inflater.inflate(R.layout.activity_event_search, null, false));
    }

    /** Binds a view inflated from R.layout.activity_event_search. */
    public static ActivityEventSearchBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException; child lookups are
        // not checked, so an id absent from the layout leaves that field null.
        return new ActivityEventSearchBinding((LinearLayout) root,
                (EditText) ViewBindings.findChildViewById(root, R.id.titleView),
                (ImageView) ViewBindings.findChildViewById(root, R.id.calendarView),
                (TextView) ViewBindings.findChildViewById(root, R.id.adapter),
                (TextView) ViewBindings.findChildViewById(root, R.id.footerLayout),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.extraView));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
