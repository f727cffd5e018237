/*
 * Closes the not-code popup through a guarded click; it holds only the popup and keeps no other
 * state.
 */
package app.popup.listeners;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.popup.NotCodePopupView;

// 关闭弹窗按钮点击事件
public final class DismissNotCodeClickListener extends GuardedClickListener {

  // 弹窗
  public final NotCodePopupView popup;

  // 构造方法
  public DismissNotCodeClickListener(NotCodePopupView notCodePopupView) {
    popup = notCodePopupView;
  }

  // 重写
  @Override
  public final void onGuardedClick(View view) {
    popup.dismiss();
  }
}
