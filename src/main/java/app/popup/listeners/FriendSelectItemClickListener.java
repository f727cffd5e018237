/*
 * Toggles a friend's selected flag when its row in the bottom friend select popup is tapped, then
 * refreshes that row and lets the popup update its buttons.
 */
package app.popup.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.popup.BottomFriendSelectPopup;

// 好友列表项点击切换选中状态
public final class FriendSelectItemClickListener implements OnItemClickListener {

  // 弹窗
  public final BottomFriendSelectPopup popup;

  // 构造方法
  public FriendSelectItemClickListener(BottomFriendSelectPopup bottomFriendSelectPopup) {
    popup = bottomFriendSelectPopup;
  }

  // 重写
  @Override
  public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
    FriendInfo friendInfo = popup.adapter.getData().get(i);
    friendInfo.setSelect(!friendInfo.isSelect());
    // Writing the same item back at its index makes the adapter redraw that row with the new flag
    // before the buttons are updated.
    popup.adapter.setData(i, friendInfo);
    popup.updateButtons();
  }
}
