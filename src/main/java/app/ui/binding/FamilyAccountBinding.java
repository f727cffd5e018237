/*
 * Uses one binding class for three layouts, marked by the variant value the caller passes. The
 * class stores that value but never checks it against the constructor that ran. Each constructor
 * sets its own fields and nulls the rest, so a reader should check variant before reading a field.
 * getRoot returns whichever root was stored.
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

/**
 * Binds the group search page, the friend remind created dialog and a family account row.
 */
public final class FamilyAccountBinding implements ViewBinding {
    // Which layout built this binding (the caller passes it).
    public final int variant;

    /**
     * A LinearLayout for variants 2 and 4, and a RelativeLayout for variant 3.
     */
    public final View rootView;

    public final EditText searchEdit;

    public final TextView cancelText;

    public final RecyclerView recyclerView;

    public final ProfileBinding titleBar;

    public final RoundLayout cancelButton;

    public final RoundLayout confirmButton;

    public final ImageView avatarView;

    public final ShadowLayout shadowLayout;

    public final TextView emailView;

    public final TextView nameView;

    /** Variant 2: group search page. */
    public FamilyAccountBinding(LinearLayout root, EditText searchEdit, TextView cancelText,
            RecyclerView recyclerView, ProfileBinding titleBar, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.searchEdit = searchEdit;
        this.cancelText = cancelText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.cancelButton = null;
        this.confirmButton = null;
        this.avatarView = null;
        this.shadowLayout = null;
        this.emailView = null;
        this.nameView = null;
    }

    /** Variant 3: friend remind created dialog. */
    public FamilyAccountBinding(RelativeLayout root, RoundLayout firstButton,
            RelativeLayout content, RoundLayout secondButton, TextView textView, int variant) {
        // content and textView are accepted but not stored. Only the two RoundLayout buttons are
        // kept: the first as cancelButton and the second as confirmButton.
        this.variant = variant;
        this.rootView = root;
        this.cancelButton = firstButton;
        this.confirmButton = secondButton;
        this.searchEdit = null;
        this.cancelText = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.avatarView = null;
        this.shadowLayout = null;
        this.emailView = null;
        this.nameView = null;
    }

    /** Variant 4: family account row. */
    public FamilyAccountBinding(LinearLayout root, ImageView avatarView, ShadowLayout shadowLayout,
            TextView emailView, TextView nameView, int variant) {
        // Same arity and root type as the group search constructor, so the second argument's type
        // (ImageView here, EditText there) picks this overload. Passing an untyped null there
        // would make the call ambiguous.
        this.variant = variant;
        this.rootView = root;
        this.avatarView = avatarView;
        this.shadowLayout = shadowLayout;
        this.emailView = emailView;
        this.nameView = nameView;
        this.searchEdit = null;
        this.cancelText = null;
        this.recyclerView = null;
        this.titleBar = null;
        this.cancelButton = null;
        this.confirmButton = null;
    }

    @Override
    public View getRoot() {
        // Null only if the constructor was handed a null root.
        return rootView;
    }
}
