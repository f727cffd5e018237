/*
 * Looks up a street-level name for a friend's position and shows it in the chat screen, together
 * with how long ago that position was updated. The task is started on its own thread by
 * FriendLocationObserver after the coordinates are converted. The geocoding call runs on that
 * thread, and all view changes are posted back to the UI thread through the observer's activity.
 */
package app.friend2;

import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;
import com.caltarel.remind.bean.location.FriendLocationInfo;

import java.util.Date;

public final class AddressLookupTask implements Runnable {
    public final FriendLocationObserver observer;
    public final FriendLocationInfo locationInfo;

    public AddressLookupTask(FriendLocationObserver observer, FriendLocationInfo locationInfo) {
        this.observer = observer;
        this.locationInfo = locationInfo;
    }

    @Override
    public void run() {
        try {
            // Geocoding blocks, so it runs here and not on the UI thread; an exception thrown by
            // the lookup is printed and nothing on screen changes.
            Address addressResult = AppUtils.getAddress(observer.activity, locationInfo.getLat(), locationInfo.getLng());
            observer.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With no address result, nothing is updated, not even the time label.
                    if(addressResult != null) {
                        String address = addressResult.getThoroughfare();
                        // Fallback order when the thoroughfare is empty: the country name is taken
                        // first, then the locality overwrites it if present. If both are empty,
                        // the empty thoroughfare value is shown as is.
                        if(TextUtils.isEmpty(address)) {
                            if(!TextUtils.isEmpty(addressResult.getCountryName())) {
                                address = addressResult.getCountryName();
                            }
                            if(!TextUtils.isEmpty(addressResult.getLocality())) {
                                address = addressResult.getLocality();
                            }
                        }
                        observer.activity.binding.countText.setText(address);
                        observer.activity.binding.subtitleText.setVisibility(View.VISIBLE);
                        observer.activity.scrollToBottom();
                        TextView updateTimeText = observer.activity.binding.bottomBar;
                        long updateTime = locationInfo.getUpdateTime();
                        String timeAgo;
                        // An update time of 0 is treated as unknown and gives a blank label.
                        if (updateTime == 0L) {
                            timeAgo = "";
                        } else {
                            // elapsed time since the last update, a month counted as 31 days
                            long elapsed = new Date().getTime() - updateTime;
                            // A year is 12 of the 31-day months (12 × 2,678,400,000 =
                            // 32,140,800,000 ms), and every unit uses integer division with a
                            // strict greater-than. For example, 90,000,000 ms is over one day, so
                            // 1 day is shown; anything up to 60,000 ms still shows 1 minute.
                            timeAgo = elapsed > 32140800000L ? elapsed / 32140800000L + " 年前"
                                    : elapsed > 2678400000L ? elapsed / 2678400000L + " 个月前"
                                    : elapsed > 86400000L ? elapsed / 86400000L + " 天前"
                                    : elapsed > 3600000L ? elapsed / 3600000L + " 小时前"
                                    : elapsed > 60000L ? elapsed / 60000L + " 分钟前" : "1 分钟前";
                        }
                        updateTimeText.setText(timeAgo);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
