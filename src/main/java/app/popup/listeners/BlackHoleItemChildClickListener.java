/*
 * Handles taps on the swipe menu of a row in the black hole list popup, first closing that row's
 * swipe menu. Edit dismisses the popup and broadcasts event 66 with the row's hole id. Remove
 * shows a loading dialog and sends a signed delete request, whose reply DeleteBlackHoleObserver
 * applies to the list at the same position.
 */
package app.popup.listeners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BlackHoleListPopup;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import remind.ui.LoadingDialog;

public final class BlackHoleItemChildClickListener implements OnItemChildClickListener {
  public final BlackHoleListPopup popup;

  public BlackHoleItemChildClickListener(BlackHoleListPopup blackHoleListPopup) {
    popup = blackHoleListPopup;
  }

  @Override
  public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
    EasySwipeMenuLayout easySwipeMenuLayout =
        (EasySwipeMenuLayout) popup.adapter.getViewByPosition(i, R.id.easySwipeMenu);
    // Resetting first keeps the row from staying swiped open after either action.
    easySwipeMenuLayout.resetStatus();
    switch (view.getId()) {
      case R.id.menuEdit:
        popup.dismiss();
        new EventBusHelper().dispatch(
            new EventData(66, ((BlackHoleData) popup.adapter.getItem(i)).getHoleId()));
        return;
      case R.id.menuRemove:
        BlackHoleListPopup blackHoleListPopup = popup;
        // The id is read now because the observer needs it after the adapter row has been removed.
        Integer holeId = (((BlackHoleData) blackHoleListPopup.adapter.getItem(i))).getHoleId();
        // The loading dialog is created once on first removal and reused for later ones.
        if (blackHoleListPopup.loadingDialog == null)
          blackHoleListPopup.loadingDialog = new LoadingDialog(blackHoleListPopup.activity);
        blackHoleListPopup.loadingDialog.showLoading();
        BlackHoleData blackHoleData = new BlackHoleData();
        blackHoleData.setHoleId(holeId);
        // The sign is computed after the hole id is set, so it covers that id.
        blackHoleData.setSign(RemindUtils.generateSign(blackHoleData));
        ((BaseApi) RetrofitApiFactory.createApi(BaseApi.class))
            .deleteBlackHole(blackHoleData)
            .compose(RxUtils.rxSchedulerHelper())
            .compose(RxUtils.handleResult())
            .subscribe(new DeleteBlackHoleObserver(blackHoleListPopup, i, holeId));
        return;
      // Taps on any other child view are ignored.
      default:
    }
  }
}
