/*
 * Holds the add friend page's views, passed in through one constructor; getRoot returns the root
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.RoundLinearLayout;

/**
 * Binds the add friend page.
 */
public final class AddFriendBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RoundLinearLayout backLayout;

    public final ImageView addFriendLayout;

    public final TextView searchLayout;

    public final RoundLinearLayout contactsSearchLayout;

    public final RoundLinearLayout myQrCodeLayout;

    public final RoundLinearLayout inviteLayout;

    public final RecyclerView friendList;

    public final ProfileBinding profileBinding;

    /**
     * backLayout, contactsSearchLayout, myQrCodeLayout and inviteLayout are all
     * RoundLinearLayouts, so argument order alone decides which view each name points to; a swap
     * still compiles.
     */
    public AddFriendBinding(LinearLayout rootLayout, RoundLinearLayout backLayout,
            ImageView addFriendLayout, TextView searchLayout,
            RoundLinearLayout contactsSearchLayout, RoundLinearLayout myQrCodeLayout,
            RoundLinearLayout inviteLayout, RoundLinearLayout optionLayout,
            RecyclerView friendList, ProfileBinding profileBinding) {
        // Fields are assigned straight from the arguments, with no lookup or check.
        this.rootView = rootLayout;
        this.backLayout = backLayout;
        this.addFriendLayout = addFriendLayout;
        this.searchLayout = searchLayout;
        this.contactsSearchLayout = contactsSearchLayout;
        this.myQrCodeLayout = myQrCodeLayout;
        this.inviteLayout = inviteLayout;
        this.friendList = friendList;
        this.profileBinding = profileBinding;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
