/*
 * Click handler on the feedback screen's type row that creates the selection popup lazily, caches
 * it in activity.selectPopup and shows it. The first click builds a CommonSelectPopup over
 * activity.popupItems, with a PopupSelectCallback bound to the activity, and anchors it to the
 * clicked view. Later clicks reuse the cached popup, so its anchor and items stay those of the
 * first click.
 */
package settings;

import android.view.View;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import app.settings.PopupSelectCallback;
import app.view.helper.GuardedClickListener;

/**
 * Opens the feedback-type list below the type row. The popup is built once and reused, so it keeps
 * its selection.
 */
public final class SelectPopupClickListener extends GuardedClickListener {

    public final FeedBackActivity activity;

    public SelectPopupClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        if (activity.selectPopup == null) {
            PopupInfo options = new PopupInfo();
            // 8 dp converted to pixels through the activity's dpToPx leaves a gap between the row
            // and the popup.
            options.offsetY = activity.dpToPx(8);
            options.popupPosition = PopupPosition.Bottom;
            options.hasShadowBg = Boolean.FALSE;
            options.atView = view;
            options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
            CommonSelectPopup popup = new CommonSelectPopup(activity, activity.popupItems, new PopupSelectCallback(activity));
            popup.popupInfo = options;
            activity.selectPopup = popup;
        }
        activity.selectPopup.show();
    }
}
