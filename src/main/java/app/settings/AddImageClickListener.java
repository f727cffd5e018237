package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import popup.PopupOptions;

/**
 * Builds a new image picker popup on every click, unlike AvatarClickListener's cache.
 */
public final class AddImageClickListener extends GuardedClickListener {
    public final FeedBackActivity activity;

    public AddImageClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        AppContext.getContext();
        PopupOptions options = new PopupOptions();
        EditAvatarPopupView editAvatarPopupView = new EditAvatarPopupView(AppContext.getContext(),
                4 - this.activity.imagePaths.size());
        editAvatarPopupView.a = options;
        editAvatarPopupView.A();
        this.activity.avatarPopup = editAvatarPopupView;
    }

}
