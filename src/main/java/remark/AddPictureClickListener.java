package remark;

import android.view.View;

import com.caltarel.remind.activity.remind.RemindRemarkActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Opens the album/camera popup for the slots left out of four; results come back as requests 116
 * and 117.
 */
public final class AddPictureClickListener implements View.OnClickListener {
    public final RemindRemarkActivity activity;

    public AddPictureClickListener(RemindRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditAvatarPopupView popup = new EditAvatarPopupView(activity, 4 - activity.pictures.size());
        popup.popupInfo = new PopupInfo();
        popup.show();
        activity.avatarPopup = popup;
    }
}
