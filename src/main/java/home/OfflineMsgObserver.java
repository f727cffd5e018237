/*
 * Hands a non-empty offline batch, with the logged-in user's id, to
 * remind.data.RemindUtils.sendOfflineMsg, while reading the login from app.common.RemindUtils.
 */
package home;

import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.common.RemindUtils;

/**
 * Stores the messages that arrived while the user was offline.
 */
public final class OfflineMsgObserver extends BaseObserver<OfflineMsg> {

    @Override
    public final void onNext(OfflineMsg offlineMsg) {
        // A null payload, a null or empty list, or no login each skip the send; the login check
        // also keeps getId() off a null.
        if (offlineMsg != null && offlineMsg.getList() != null && !offlineMsg.getList().isEmpty()
                && RemindUtils.currentLogin != null) {
            remind.data.RemindUtils.sendOfflineMsg(RemindUtils.currentLogin.getId(), offlineMsg);
        }
    }

    @Override
    public final void onError(ApiException e) {
        // Errors are only logged.
        e.printStackTrace();
    }
}
