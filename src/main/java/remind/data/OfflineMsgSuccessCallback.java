package remind.data;

import app.event.EventBusHelper;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.msg.OfflineMsg;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Runs once the offline messages are stored: closes the Realm the write was started on, then
 * tells the recent-chat list (48) and an open chat (42) to reload.
 */
public final class OfflineMsgSuccessCallback implements Realm.Transaction.OnSuccess {
    public final OfflineMsg offlineMsg;
    public final ArrayList messages;
    public final Realm realm;

    public OfflineMsgSuccessCallback(OfflineMsg offlineMsg, ArrayList messages, Realm realm) {
        this.offlineMsg = offlineMsg;
        this.messages = messages;
        this.realm = realm;
    }

    @Override // io.realm.Realm.Transaction.OnSuccess
    public final void onSuccess() {
        realm.close();
        new EventBusHelper().dispatch(new EventData(48));
        new EventBusHelper().dispatch(new EventData(42));
    }
}
