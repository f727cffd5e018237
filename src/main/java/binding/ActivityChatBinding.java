/*
 * Holds the chat page's views, looked up once by id under a LinearLayout root. inflate builds the
 * layout and hands it to bind, which finds each child by id, casts it to its field type and passes
 * them all to the constructor. profileBinding is itself a binding, built by ProfileBinding.bind
 * from the view with id profileBinding. Once built, every field is final and points at the same
 * view for the binding's life.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProfileBinding;
import com.caltarel.remind.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the chat page.
 */
public final class ActivityChatBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * A nested binding rather than a view; its own fields reach the views inside the included
     * profile block.
     */
    public final ProfileBinding profileBinding;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView messageList;

    public final ShadowLayout shadowLayout;

    public final EditText inputEditText;

    public final ImageView emojiButton;

    public final ImageView addButton;

    public final ImageView navButton;

    public final ImageView backButton;

    public final ImageView footerLayout;

    public final TextView countText;

    public final TextView subtitleText;

    public final TextView bottomBar;

    /**
     * Only stores the views; all lookup and casting happens in bind, so a binding can also be
     * built from views found some other way.
     */
    public ActivityChatBinding(LinearLayout root, ProfileBinding profileBinding,
            SmartRefreshLayout refreshLayout, RecyclerView messageList, ShadowLayout shadowLayout,
            EditText inputEditText, ImageView emojiButton, ImageView addButton,
            ImageView navButton, ImageView backButton, ImageView footerLayout, TextView countText,
            TextView subtitleText, TextView bottomBar) {
        this.rootView = root;
        this.profileBinding = profileBinding;
        this.refreshLayout = refreshLayout;
        this.messageList = messageList;
        this.shadowLayout = shadowLayout;
        this.inputEditText = inputEditText;
        this.emojiButton = emojiButton;
        this.addButton = addButton;
        this.navButton = navButton;
        this.backButton = backButton;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.bottomBar = bottomBar;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is not attached anywhere: the
     * caller has to add getRoot() itself, for example with setContentView.
     */
    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_chat, null, false));
    }

    /** Binds a view inflated from R.layout.activity_chat. */
    public static ActivityChatBinding bind(View root) {
        // Each cast assumes the layout gives that id a view of that type; a view of any other type
        // throws ClassCastException here, and the root itself must be a LinearLayout.
        return new ActivityChatBinding((LinearLayout) root,
                ProfileBinding.bind(ViewBindings.findChildViewById(root, R.id.profileBinding)),
                (SmartRefreshLayout) ViewBindings.findChildViewById(root, R.id.refreshLayout),
                (RecyclerView) ViewBindings.findChildViewById(root, R.id.messageList),
                (ShadowLayout) ViewBindings.findChildViewById(root, R.id.shadowLayout),
                (EditText) ViewBindings.findChildViewById(root, R.id.inputEditText),
                (ImageView) ViewBindings.findChildViewById(root, R.id.emojiButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.addButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.navButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.backButton),
                (ImageView) ViewBindings.findChildViewById(root, R.id.footerLayout),
                (TextView) ViewBindings.findChildViewById(root, R.id.countText),
                (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText),
                (TextView) ViewBindings.findChildViewById(root, R.id.bottomBar));
    }

    /**
     * Returns the LinearLayout type rather than View, so callers can use it as a LinearLayout
     * without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
