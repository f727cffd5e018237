/*
 * Runs when the user confirms starting a location share from a chat: it logs an event, shows a
 * loading indicator and posts a signed request for the current friend. On success it takes the
 * first returned message, parses its JSON data into a location-share record, opens the share
 * screen with that record's id and broadcasts event 24. The request is bound to the chat
 * activity's lifecycle, and both outcomes hide the loading indicator.
 */
package app.friend2;

import com.caltarel.remind.bean.EventData;
import android.content.Intent;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.ToastUtils;
import com.google.gson.Gson;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.CreateLocationRQ;
import com.caltarel.remind.bean.chat.MsgLocationShare;
import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import java.util.List;

// 创建位置共享确认回调
public final class CreateLocationShareConfirm implements CommonTipDialog.ActionListener {
  public final ChatActivity activity;

  public CreateLocationShareConfirm(ChatActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancelling needs no action here, so no request is made.
   */
  @Override
  public final void onCancel() {
  }

  @Override
  public final void onConfirm() {
    activity.logEvent(RemindUtils.eventCode3, false);
    activity.showLoading("");
    CreateLocationRQ createLocationRQ = new CreateLocationRQ();
    createLocationRQ.setContent(activity.friendId);
    // The duration is fixed at 1440 for every share started from this dialog.
    createLocationRQ.setDuration(1440);
    // Signing comes after content and duration are set, so the sign is computed over the fields
    // already filled in.
    createLocationRQ.setSign(RemindUtils.generateSign(createLocationRQ));
    ((BaseApi) RetrofitApiFactory.createApi(BaseApi.class))
        .createLocationShare(createLocationRQ)
        .compose(RxUtils.rxSchedulerHelper())
        .compose(RxUtils.handleResult())
        .compose(activity.bindToLifecycle())
        .subscribe(new BaseObserver() {
          // A failure hides the loading indicator and toasts the server message so the chat stays
          // usable.
          public final void onError(ApiException apiException) {
            activity.hideLoading();
            ToastUtils.showToast(apiException.getMessage());
            apiException.printStackTrace();
          }

          public final void onNext(Object obj) {
            List<OfflineMsg.ListDTO> list = (List) obj;
            activity.hideLoading();
            // An empty list only hides the loading indicator; when several messages return, only
            // the first is used.
            if (list.size() > 0) {
              String data = list.get(0).getData();
              Gson gson = new Gson();
              MsgLocationShare msgLocationShare =
                  gson.fromJson(data, MsgLocationShare.class);
              Intent intent =
                  new Intent(activity, LocationShareActivity.class);
              intent.putExtra("mLocationId", msgLocationShare.getId());
              activity.startActivity(intent);
              ChatActivity chatActivity = activity;
              // The chat is marked as loading more before event 24 is broadcast to other
              // listeners.
              chatActivity.isLoadingMore = true;
              new EventBusHelper().dispatch(new EventData(24));
            }
          }
        });
  }
}
