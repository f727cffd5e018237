/*
 * Opens the contact picker from the freeze/blur popup, titled for freeze or blur according to the
 * popup's mode and told which friend ids to leave out, then slides it in from the bottom.
 */
package app.popup.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.popup.FreezeBlurPopup;

import java.util.ArrayList;

public final class FreezeBlurSelectListener implements View.OnClickListener {
    public final FreezeBlurPopup popup;

    public FreezeBlurSelectListener(FreezeBlurPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(popup.activity, SelectContactActivity.class);
        intent.putExtra("titleTextStr", popup.freezeMode ? "选择好友进行冻结" : "选择好友进行模糊");
        // Friends already in the list are excluded from the contact picker
        ArrayList<String> arrayList = new ArrayList<>();
        // One id per adapter entry; an empty adapter sends an empty filter list.
        for (FriendInfo userId : popup.adapter.getData()) {
            arrayList.add(userId.getFriendId());
        }
        intent.putExtra("filterUserIds", arrayList);
        popup.activity.startActivity(intent);
        // Must follow startActivity so the slide animations apply to that transition.
        popup.activity.overridePendingTransition(com.caltarel.remind.R.anim.slide_in_from_bottom, com.caltarel.remind.R.anim.slide_out_to_bottom);
    }
}
