/*
 * Html.ImageGetter for the friend detail screen that loads each image source as a drawable, using
 * the current activity as context.
 */
package app.friend2;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.text.Html;

import app.common.AppContext;

import com.caltarel.remind.activity.friend.FriendDetailActivity;

public final class FriendAvatarImageGetter implements Html.ImageGetter {

    public final FriendDetailActivity activity;

    // the source string is a drawable resource id
    @Override
    public final Drawable getDrawable(String source) {
        // Integer.parseInt throws NumberFormatException for a non-numeric source, so only numeric
        // sources can be used here.
        Drawable avatar = ContextCompat.getDrawable(AppContext.getCurrentActivity(), Integer.parseInt(source));
        if (avatar != null) {
            // The top bound is dpToPx(-1) and the bottom is the intrinsic height. The box
            // therefore starts one dp above the origin and is that much taller than the image.
            avatar.setBounds(0, activity.dpToPx(-1), avatar.getIntrinsicWidth(), avatar.getIntrinsicHeight());
        }
        return avatar;
    }

    public FriendAvatarImageGetter(FriendDetailActivity activity) {
        this.activity = activity;
    }
}
