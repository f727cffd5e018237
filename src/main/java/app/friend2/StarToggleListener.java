/*
 * Handles the star switch on the friend detail screen: a user press updates the star icon at once
 * and sends the new star flag for that friend.
 */
package app.friend2;

import android.view.View;
import android.widget.CompoundButton;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.friend.FriendDetail;

import java.util.Objects;

public final class StarToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final FriendDetailActivity activity;

  public StarToggleListener(FriendDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    final FriendDetailActivity friendDetailActivity = activity;
    int DEFAULT_INDEX = FriendDetailActivity.DEFAULT_INDEX;
    Objects.requireNonNull(friendDetailActivity);
    // Only touch-driven changes act; setChecked calls from code are ignored.
    if (compoundButton.isPressed()) {
      FriendDetail friendDetail = new FriendDetail();
      friendDetail.setFriendId(friendDetailActivity.friendId);
      friendDetail.setIsStar(z ? 1 : 0);
      // The icon follows the flag just set, shown for 1 and hidden for 0, before the update
      // request goes out.
      friendDetailActivity.binding.starIcon.setVisibility(friendDetail.getIsStar().intValue() == 0 ? View.GONE : View.VISIBLE);
      friendDetailActivity.updateDetail(friendDetail);
    }
  }
}
