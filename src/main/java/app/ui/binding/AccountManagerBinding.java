package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the black list page and the account manager popup.
 */
public final class AccountManagerBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final ProfileBinding toolbar;

    public final TextView done;

    public final LinearLayout list;

    /** Variant 8: black list page. */
    public AccountManagerBinding(LinearLayout root, RecyclerView recyclerView,
            ProfileBinding toolbar, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.done = null;
        this.list = null;
    }

    /** Variant 9: account manager popup. */
    public AccountManagerBinding(LinearLayout root, TextView doneView, LinearLayout listLayout,
            int variant) {
        this.variant = variant;
        this.rootView = root;
        this.done = doneView;
        this.list = listLayout;
        this.recyclerView = null;
        this.toolbar = null;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
