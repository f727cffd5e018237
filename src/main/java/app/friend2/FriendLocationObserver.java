/*
 * Handles a friend's location reply for the chat screen. It goes on only when blackFlag is 2 and
 * both coordinates are present. It then loads the friend's avatar into footerLayout, converts the
 * coordinates in place with CoordinateConverter, and starts an AddressLookupTask on a new thread.
 * Errors are only printed.
 */
package app.friend2;

import app.geo.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.bean.location.FriendLocationInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class FriendLocationObserver extends BaseObserver<FriendLocationInfo> {
    public final ChatActivity activity;

    public FriendLocationObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(FriendLocationInfo friendLocationInfo) {
        // The flag is unboxed, so a null blackFlag throws here.
        if (friendLocationInfo.getBlackFlag().intValue() != 2) return;
        if(friendLocationInfo.getLat() == null || friendLocationInfo.getLng() == null) return;
        Glide.with(activity).load(activity.friendInfo.getHeadPic()).into(activity.binding.footerLayout);
        if (friendLocationInfo.getLat() != null) {
            double[] gpsPoint = CoordinateConverter.convert(friendLocationInfo.getLat(), friendLocationInfo.getLng());
            // The same object is changed in place, so AddressLookupTask geocodes the converted
            // coordinates.
            friendLocationInfo.setLat(gpsPoint[0]);
            friendLocationInfo.setLng(gpsPoint[1]);
        }
        new Thread(new AddressLookupTask(this, friendLocationInfo)).start();
    }

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
    }
}
