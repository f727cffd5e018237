package mapactions;

import android.view.View;

import app.event.EventBusHelper;

import com.caltarel.remind.activity.map.MapSelectActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.chat.MsgLocation;

/**
 * The toolbar action ("完成", or "发送" in chat): hands the picked place back and closes. Chat
 * reads event 16; the event and reminder screens read event 0 (name, address).
 */
public final class AddLocationClickListener implements View.OnClickListener {
    public final MapSelectActivity activity;

    public AddLocationClickListener(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.chatMode) {
            new EventBusHelper().dispatch(new EventData(16, new MsgLocation(activity.mapHelper.areaName, activity.mapHelper.address,
                    activity.mapHelper.getCameraLatitude(), activity.mapHelper.getCameraLongitude())));
        } else {
            new EventBusHelper().dispatch(new EventData(0, activity.mapHelper.areaName, activity.mapHelper.address));
        }
        activity.finish();
    }
}
