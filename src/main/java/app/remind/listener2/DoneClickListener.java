package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import com.caltarel.remind.gms.AMapGeoFenceService;
import com.caltarel.remind.popup.LocationRemindRemarkPopupView;
import com.lxj.xpopup.core.PopupInfo;

import app.view.helper.GuardedClickListener;

/**
 * "完成": opens the remark popup of the location reminder. It is built once and reused, since the
 * activity hands it the permission and picker results.
 */
public final class DoneClickListener extends GuardedClickListener {

    public final AddGeofencingRemindActivity activity;

    public DoneClickListener(AddGeofencingRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (activity.remarkPopup == null) {
            LocationRemindRemarkPopupView popup = new LocationRemindRemarkPopupView(activity);
            popup.popupInfo = new PopupInfo();
            activity.remarkPopup = popup;
        }
        activity.remarkPopup.show();
        // The enter and leave notifications of the reminder's place come from the geofence service.
        Intent fence = new Intent(activity, AMapGeoFenceService.class);
        fence.putExtra("lat", activity.latitude);
        fence.putExtra("lng", activity.longitude);
        activity.startService(fence);
    }
}
