/*
 * Handles the reminder-detail reply for a reminder card tapped in chat. It hides the loading view
 * shown before the request. On success it opens RemindDetailActivity with both the fetched detail
 * and the MsgRemind parsed from the message; on error it toasts the message.
 */
package app.friend2;

import android.content.Intent;

import app.common.AppContext;
import app.util.ToastUtils;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.bean.chat.MsgRemind;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class RemindDetailObserver extends BaseObserver<RemindDetail> {
    public final ChatActivity activity;
    public final MsgRemind remind;

    public RemindDetailObserver(ChatActivity activity, MsgRemind remind) {
        this.activity = activity;
        this.remind = remind;
    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onNext(RemindDetail remindDetail) {
        activity.hideLoading();

        // Built on the current activity as context but started from the chat activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), RemindDetailActivity.class);
        intent.putExtra("RemindDetail", remindDetail);
        intent.putExtra("MsgRemind", remind);
        activity.startActivity(intent);
    }
}
