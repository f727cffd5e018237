/*
 * Handles the server reply to a request for one friend's location in LocationShareFragment. It
 * always dismisses the loading indicator first, then branches on the reply's black flag. Flag 0
 * shows a toast and posts a delayed task. Flag 3 plays a frame animation whose callback holds the
 * reply and the matching cached friend. Flag 4 only shows a toast. These three flags also log the
 * lookup event. Any other flag focuses the map on the friend and shows page 0. Before that, when
 * the location type is 3, it toasts how long ago the position was updated.
 */
package app.friends;

import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.FriendLocationInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.Date;
import java.util.Iterator;

import app.common.RemindUtils;
import androidx.core.content.ContextCompat;
import app.util.ToastUtils;
import app.view.helper.TimedFrameDrawable;

public final class FriendLocationObserver extends BaseObserver {

    public final LocationShareFragment owner;
    public final String friendId;

    @Override
    public final void onError(ApiException throwable) {
        // A failure only logs the error and hides the loading indicator; the user sees no message.
        throwable.printStackTrace();
        owner.dismissLoading();
    }

    @Override
    public final void onNext(Object response) {
        FriendLocationInfo friendLocationInfo = (FriendLocationInfo) response;
        owner.dismissLoading();
        int blackFlag = friendLocationInfo.getBlackFlag().intValue();
        if (blackFlag == 0) {
            owner.logPoint(RemindUtils.lookupEvent);
            ToastUtils.showToast("又在偷偷看我，这回找不到我了吧");
            // The follow-up task gets this observer and runs 600 ms later on the fragment's
            // handler.
            owner.getHandler().postDelayed(new FriendLocationDelayedTask(this), 600L);
            return;
        }
        int blackFlag2 = friendLocationInfo.getBlackFlag().intValue();
        if (blackFlag2 == 3) {
            owner.logPoint(RemindUtils.lookupEvent);
            RemindUtils utils = RemindUtils.instance;
            String targetId = this.friendId;
            // Searches the cached friend list in order by id. friendInfo stays null when no friend
            // matches and is passed on as null.
            Iterator<FriendInfo> it = utils.friends.iterator();
            FriendInfo friendInfo;
            while (true) {
                if (!it.hasNext()) {
                    friendInfo = null;
                    break;
                }
                friendInfo = it.next();
                if (targetId.equals(friendInfo.getFriendId())) {
                    break;
                }
            }
            // Play the 32-frame black hole animation once
            TimedFrameDrawable timedFrameDrawable = new TimedFrameDrawable();
            // Frames are drawables looked up by name, blackhole_1 through blackhole_32, each added
            // with a duration of 66.
            for (int i = 1; i <= 32; i++) {
                int identifier = owner.getResources().getIdentifier("blackhole_" + i, "drawable", owner.getActivity().getPackageName());
                timedFrameDrawable.addFrame(ContextCompat.getDrawable(owner.getActivity(), identifier), 66);
            }
            timedFrameDrawable.setOneShot(true);
            // The callback is assigned before start() and gets the reply plus the matched friend,
            // which may be null.
            timedFrameDrawable.curCallback = new FriendLocationHolder(this, friendLocationInfo, friendInfo);
            owner.binding.locateImage.setImageDrawable(timedFrameDrawable);
            timedFrameDrawable.start();
            return;
        }
        int blackFlag3 = friendLocationInfo.getBlackFlag().intValue();
        if (blackFlag3 == 4) {
            owner.logPoint(RemindUtils.lookupEvent);
            ToastUtils.showToast("小在乎也找不到TA哦");
            return;
        } else if (friendLocationInfo.getLocationType().intValue() == 3) {
            long updateTime = friendLocationInfo.getUpdateTime();
            String timeAgo = "";
            // An update time of 0 leaves timeAgo empty, so no toast is shown.
            if (updateTime != 0) {
                long time = new Date().getTime() - updateTime;
                // The bucket spans are fixed: 32140800000 ms is 372 days, 2678400000 is 31 days,
                // 86400000 is one day and 3600000 is one hour. For example, 90000000 ms (25 h)
                // lands in the day bucket with count 1. The comparisons are strict, so exactly one
                // hour still gives the just-now text.
                if (time > 32140800000L) {
                    timeAgo = (time / 32140800000L) + " 年前";
                } else if (time > 2678400000L) {
                    timeAgo = (time / 2678400000L) + " 个月前";
                } else if (time > 86400000) {
                    timeAgo = (time / 86400000) + " 天前";
                } else if (time > 3600000) {
                    timeAgo = (time / 3600000) + " 小时前";
                } else {
                    timeAgo = "刚刚";
                }
            }
            if (!timeAgo.isEmpty()) {
                ToastUtils.showToast(timeAgo + "还在这里呢，晚点再看看吧");
            }
        }
        // Every flag other than 0, 3 and 4 reaches this point, whether or not the age toast was
        // shown.
        LocationShareFragment.mapController.focusMember(this.friendId);
        owner.showPages(0, this.friendId, false);
    }

    public FriendLocationObserver(LocationShareFragment locationShareFragment, String friendId) {
        super();
        this.owner = locationShareFragment;
        this.friendId = friendId;
    }
}
