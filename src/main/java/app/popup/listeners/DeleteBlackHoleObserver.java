/*
 * Applies the reply to a black hole delete request: both outcomes dismiss the popup's loading
 * dialog. On failure the message is toasted; on success the row at the stored position is removed,
 * a point log is saved, and events 67 with the hole id and 79 are broadcast.
 */
package app.popup.listeners;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.ToastUtils;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.popup.BlackHoleListPopup;
import remind.data.AppContextProvider;

public final class DeleteBlackHoleObserver extends BaseObserver<Object> {
  public final BlackHoleListPopup popup;
  public final int position;
  public final Integer holeId;

  public DeleteBlackHoleObserver(BlackHoleListPopup blackHoleListPopup, int i, Integer num) {
    this.popup = blackHoleListPopup;
    this.position = i;
    this.holeId = num;
  }

  @Override
  public final void onError(ApiException apiException) {
    popup.dismissLoading();
    ToastUtils.showToast(apiException.getMessage());
  }

  @Override
  public final void onNext(Object obj) {
    popup.dismissLoading();
    popup.adapter.removeAt(position);
    // The point log entry is stamped with the current time in milliseconds and saved to the local
    // database.
    remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(), new PointLogUpload(RemindUtils.eventCode30, 0, System.currentTimeMillis()));
    new EventBusHelper().dispatch(new EventData(67, holeId));
    new EventBusHelper().dispatch(new EventData(79));
  }
}
