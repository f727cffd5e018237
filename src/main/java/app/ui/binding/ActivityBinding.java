/*
 * Holds views for two layouts. The time log page is built by the caller with a variant number, and
 * the search page is built by inflate or bind from R.layout.activity_search. Each constructor
 * nulls the fields of the other layout. For the search page, inflate creates the view tree with no
 * parent and bind looks up the cancel button, input and result list by id beneath it, so the
 * caller must attach getRoot to a window itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caltarel.remind.R;

/**
 * Binds the time log page and the search page (vote search and friend search).
 */
public final class ActivityBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final RecyclerView content;

    public final CardBinding header;

    public final ProfileBinding toolbar;

    public final TextView cancelButton;

    public final EditText searchInput;

    public final RecyclerView resultList;

    /** Variant 2: time log page. */
    public ActivityBinding(LinearLayout root, RecyclerView content, CardBinding header,
            ProfileBinding toolbar, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.content = content;
        this.header = header;
        this.toolbar = toolbar;
        this.cancelButton = null;
        this.searchInput = null;
        this.resultList = null;
    }

    /** Search page, built by inflate (vote search, friend search). */
    public ActivityBinding(LinearLayout root, TextView cancelButton, EditText searchInput,
            RecyclerView resultList) {
        // Search bindings always get variant 0, so variant separates them from time log bindings
        // only if callers never pass 0 to the other constructor.
        this.variant = 0;
        this.rootView = root;
        this.cancelButton = cancelButton;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.content = null;
        this.header = null;
        this.toolbar = null;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, and
        // the layout params of its root element are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_search, null, false));
    }

    /** Binds a view inflated from R.layout.activity_search. */
    public static ActivityBinding bind(View root) {
        // Each lookup returns null if the id is missing; a cast throws ClassCastException if a
        // view of another class carries that id.
        return new ActivityBinding((LinearLayout) root,
                (TextView) ViewBindings.findChildViewById(root, R.id.cancelButton),
                (EditText) ViewBindings.findChildViewById(root, R.id.searchInput),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.resultList));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
