/*
 * Removes a picked picture's view and its entry from one of two screens chosen by type: 0 is the
 * report screen, any other value the remark screen. After removal the add control becomes visible
 * again once fewer than 4 pictures remain.
 */
package app.friend2;

import android.view.View;

import app.remind.listener2.BaseActivity;
import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.activity.remind.RemindRemarkActivity;

// 移除已选图片视图点击事件
public final class RemoveViewClickListener implements View.OnClickListener {
  public final BaseActivity host;
  public final String tag;
  public final View view;
  /**
   * The type decides how host is cast, so it must match the host's class or the cast throws
   * ClassCastException.
   */
  public final int type;

  public RemoveViewClickListener(BaseActivity host, String tag, View view, int type) {
    this.type = type;
    this.host = host;
    this.tag = tag;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    int type = this.type;
    View view1 = this.view;
    String tag = this.tag;
    switch (type) {
      case 0:
        FriendReportActivity reportActivity = (FriendReportActivity) host;
        // The contains check makes a second tap on the same view do nothing, since its tag is
        // already gone after the first.
        if (reportActivity.pictureUrls.contains(tag)) {
          reportActivity.binding.detailLayout.removeView(view1);
          reportActivity.pictureUrls.remove(tag);
          // For example, dropping from 4 pictures to 3 makes the add area visible again.
          reportActivity.binding.centerLayout.setVisibility(reportActivity.pictureUrls.size() >= 4 ? View.GONE : View.VISIBLE);
        }
        break;
      default:
        RemindRemarkActivity remarkActivity = (RemindRemarkActivity) host;
        if (remarkActivity.pictures.contains(tag)) {
          remarkActivity.binding.picturesLayout.removeView(view1);
          remarkActivity.pictures.remove(tag);
          // Same cap of 4 as the report screen, applied to the remark screen's add button.
          remarkActivity.binding.addButton.setVisibility(remarkActivity.pictures.size() >= 4 ? View.GONE : View.VISIBLE);
        }
        break;
    }
  }
}
