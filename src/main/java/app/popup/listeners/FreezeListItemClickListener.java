/*
 * Handles the remove action in the friend list of the freeze/blur settings popup: it drops the
 * row, rebuilds the full list of remaining friend ids and uploads it as either the freeze list or
 * the vague list, depending on the popup's mode.
 */
package app.popup.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.popup.FreezeBlurPopup;

import java.util.ArrayList;

public final class FreezeListItemClickListener implements OnItemChildClickListener {
  public final FreezeBlurPopup popup;

  public FreezeListItemClickListener(FreezeBlurPopup freezeBlurPopup) {
    popup = freezeBlurPopup;
  }

  @Override
  public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
    EasySwipeMenuLayout easySwipeMenuLayout =
        (EasySwipeMenuLayout) popup.adapter.getViewByPosition(i, R.id.easySwipeMenu);
    // The row's swipe menu is closed on any child tap, not only on remove.
    easySwipeMenuLayout.resetStatus();
    if (view.getId() == R.id.menuRemove) {
      // Removal happens before the ids are collected, so the uploaded list leaves the removed
      // friend out; removing the last friend uploads an empty list.
      popup.adapter.removeAt(i);
      LocationSetting locationSetting = new LocationSetting();
      ArrayList<String> arrayList = new ArrayList<>();
      for (FriendInfo friendInfo : popup.adapter.getData())
        arrayList.add(friendInfo.getFriendId());
      if (popup.freezeMode)
        locationSetting.setFreezeList(arrayList);
      else
        locationSetting.setVagueList(arrayList);
      popup.uploadSetting(locationSetting, false);
    }
  }
}
