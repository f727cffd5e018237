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
import remind.data.PointLogRepository;

/**
 * The list row is removed only when the delete succeeds. On error, the row stays and the server
 * message is shown as a toast.
 */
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
    ToastUtils.show(apiException.getMessage());
  }

  @Override
  public final void onNext(Object obj) {
    popup.dismissLoading();
    // position was captured at click time, so it must still point at the same row.
    popup.adapter.removeAt(position);
    // A point log entry is recorded with the current time.
    PointLogRepository.insert(AppContextProvider.get(), new PointLogUpload(RemindUtils.eventCode30, 0, System.currentTimeMillis()));
    new EventBusHelper().post(new EventData(67, holeId));
    android.support.v4.media.c_2.o(79, new EventBusHelper());
  }
}
