/*
 * Socket.IO listener that parses the first event argument as LocationInfo JSON and broadcasts it
 * on the event bus under code 18. Parse errors inside the try are only printed.
 */
package app.notify;

import io.socket.emitter.Emitter;
import com.google.gson.Gson;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.location.LocationInfo;

import app.event.EventBusHelper;

public final class LocationEventHandler implements Emitter.Listener {
    @Override
    public final void call(Object... objects) {
        String json = (String) objects[0];
        try {
            new EventBusHelper().dispatch(new EventData(18, (Object) new Gson().fromJson(json, LocationInfo.class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
