/*
 * Socket.IO listener that parses a SoundMessage and plays it through the shared
 * SoundPlayerManager. It plays only when RemindUtils reports that the switch for the message's
 * location id, as a string, is on, and marks the message ready first.
 */
package app.notify;

import io.socket.emitter.Emitter;
import com.google.gson.Gson;
import com.caltarel.remind.bean.event.SoundMessage;
import com.caltarel.remind.http.SoundPlayerManager;

import java.util.Objects;

import app.common.RemindUtils;

public final class SoundMessageHandler implements Emitter.Listener {
    @Override
    public final void call(Object... data) {
        Objects.toString(data[0]);
        SoundMessage message = new Gson().fromJson((String) data[0], SoundMessage.class);
        if (RemindUtils.isSwitchOn(String.valueOf(message.getLocationId()))) {
            message.setPlayerReady(true);
            SoundPlayerManager.getInstance().playSound(message);
        }
    }
}
