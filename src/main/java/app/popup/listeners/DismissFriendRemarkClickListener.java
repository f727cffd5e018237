/*
 * Closes the friend remark edit popup on click without saving anything typed; as a plain
 * OnClickListener it has no guarded-click handling.
 */
package app.popup.listeners;

import android.view.View;

import com.caltarel.remind.popup.EditFriendRemarkPopup;

// 取消编辑备注点击事件
public final class DismissFriendRemarkClickListener implements View.OnClickListener {

  // 弹窗
  public final EditFriendRemarkPopup popup;

  // 构造方法
  public DismissFriendRemarkClickListener(EditFriendRemarkPopup editFriendRemarkPopup) {
    popup = editFriendRemarkPopup;
  }

  // 重写
  @Override
  public final void onClick(View view) {
    popup.dismiss();
  }
}
