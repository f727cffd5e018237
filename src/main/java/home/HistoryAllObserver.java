/*
 * Passes the fetched history list on to RemindUtils.uploadOfflineMsg, but only when it holds items
 * and a user is logged in.
 */
package home;

import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.common.RemindUtils;

/**
 * Stores the chat history fetched after login as history messages.
 */
public final class HistoryAllObserver extends BaseObserver<List<OfflineMsg.ListDTO>> {

    @Override
    public final void onNext(List<OfflineMsg.ListDTO> list) {
        // A null or empty list, or no current login, ends the call with nothing stored.
        if (list != null && !list.isEmpty() && RemindUtils.currentLogin != null) {
            RemindUtils.uploadOfflineMsg(list);
        }
    }

    @Override
    public final void onError(ApiException e) {
        // Failures are only logged; the user sees nothing.
        e.printStackTrace();
    }
}
