/*
 * Socket.IO listener that parses the first argument as ShareLocationMessage JSON and posts it on
 * the event bus under code 35. There is no try, so bad input throws back to the emitter.
 */
package app.notify;

import io.socket.emitter.Emitter;
import com.google.gson.Gson;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.event.ShareLocationMessage;

import java.util.Objects;

import app.event.EventBusHelper;

public final class ShareLocationHandler implements Emitter.Listener {
    @Override
    public final void call(Object... data) {
        Objects.toString(data[0]);
        ShareLocationMessage message = new Gson().fromJson((String) data[0], ShareLocationMessage.class);
        new EventBusHelper().dispatch(new EventData(35, message));
    }
}
