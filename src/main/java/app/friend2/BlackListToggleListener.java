/*
 * Handles the blacklist switch on the friend detail screen: only user presses act, and turning it
 * on asks for confirmation before sending the update while turning it off sends the update at
 * once.
 */
package app.friend2;

import android.widget.CompoundButton;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.friend.FriendDetail;

import java.util.Objects;

public final class BlackListToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final FriendDetailActivity activity;

  public BlackListToggleListener(FriendDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    FriendDetailActivity activity = this.activity;
    int DEFAULT_INDEX = FriendDetailActivity.DEFAULT_INDEX;
    Objects.requireNonNull(activity);
    // isPressed is true only while the user is touching the switch, so setChecked calls made from
    // code never send an update.
    if (compoundButton.isPressed()) {
      FriendDetail friendDetail = new FriendDetail();
      friendDetail.setFriendId(activity.friendId);
      // The blacklist flag is sent as 1 for on and 0 for off, together with the current friend id.
      friendDetail.setIsBlack(z ? 1 : 0);
      if (z) {
        activity.showTipDialog("提示", "是否加入黑名单",
            "确认", "取消", new FriendDetailConfirmListener(activity, friendDetail));
      } else {
        activity.updateDetail(friendDetail);
      }
    }
  }
}
