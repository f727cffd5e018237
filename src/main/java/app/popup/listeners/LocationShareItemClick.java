/*
 * Click handler for one entry of the location share picker, bound to the entry's position when
 * created: position 0 opens the contact picker to invite a friend, any other opens that share's
 * detail screen, and the picker closes afterwards.
 */
package app.popup.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.popup.LocationShareSelectPopup;

import java.util.Objects;

public final class LocationShareItemClick implements View.OnClickListener {
    public final int position;
    public final LocationShareSelectPopup sharePopup;

    public LocationShareItemClick(LocationShareSelectPopup locationShareSelectPopup, int i) {
        this.sharePopup = locationShareSelectPopup;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        LocationShareSelectPopup locationShareSelectPopup = this.sharePopup;
        int i = this.position;
        int i2 = LocationShareSelectPopup.DEFAULT_ID;
        // Fails before any intent is built if the popup reference is null.
        Objects.requireNonNull(locationShareSelectPopup);
        Intent intent;
        // The first entry invites a friend, the others open an existing share
        if (i == 0) {
            intent = new Intent(locationShareSelectPopup.activity, SelectContactActivity.class);
            intent.putExtra("titleTextStr", "邀请好友位置共享");
        } else {
            intent = new Intent(locationShareSelectPopup.activity, LocationShareActivity.class);
            // Reads shareList at the same position, so position 3 sends the location id of
            // shareList entry 3; the list must reach that index.
            intent.putExtra("mLocationId", ((LocationShareData) locationShareSelectPopup.shareList.get(i)).getLocationId());
        }
        locationShareSelectPopup.activity.startActivity(intent);
        // dismiss() runs on the popup after either activity has been started.
        locationShareSelectPopup.dismiss();
    }
}
