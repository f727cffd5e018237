package com.caltarel.remind.popup;

import android.view.View;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

/**
 * Opens the map mode sheet from the location settings; the chosen mode goes out as event 65.
 */
public final class MapModeOpenListener implements View.OnClickListener {
    public final LocationSettingPopup popup;

    public MapModeOpenListener(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        new MapModePopupView(popup.activity, new ModeDispatcher()).show();
    }

    public interface ModeChangeCallback {
        void onModeSelected(int mode);
    }

    /** Sends the picked mode to the map screen. */
    public static final class ModeDispatcher implements MapModePopupView.ModeSelectListener, ModeChangeCallback {
        @Override
        public void onModeSelected(int mode) {
            new EventBusHelper().dispatch(new EventData(65, mode));
        }
    }
}
