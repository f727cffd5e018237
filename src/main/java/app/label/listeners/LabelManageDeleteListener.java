/*
 * Bulk delete on the label management screen. When the round view is in its selected state, it
 * shows a confirmation sheet. On confirm it collects the ids of every adapter row marked as
 * selected and sends one signed delete request. On success the screen closes and an event is
 * dispatched; on failure the server message is shown as a toast.
 */
package app.label.listeners;

import android.view.View;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.label.LabelManageActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.label.LabelDeleteRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BottomOptionPopup;

import java.util.ArrayList;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;
import app.event.EventBusHelper;

public final class LabelManageDeleteListener extends GuardedClickListener {
    public final LabelManageActivity activity;

    public LabelManageDeleteListener(LabelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        // The round view's selected state gates the action; when it is not selected, the click
        // does nothing.
        ShadowLayout layout = (ShadowLayout) activity.binding.roundView;
        if (layout.isSelected()) {
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<String> colors = new ArrayList<>();
            titles.add("删除标签");
            colors.add("#FF6259");
            AppContext.getCurrentActivity();
            PopupInfo options = new PopupInfo();
            // The sheet offers a single delete entry, so its callback does not check the index.
            BasePopupView bottomOptionPopup = new BottomOptionPopup(AppContext.getCurrentActivity(), "删除标签后，标签中的联系人不会被删除", titles, colors, new BottomOptionPopup.OptionCallback() {
                @Override
                public void onOptionSelected(int index) {
                    // Delete every label currently selected in the list
                    ArrayList<Integer> labelIds = new ArrayList<>();
                    for (LabelInfo info : activity.adapter.getData()) {
                        if (info.isSelect()) {
                            labelIds.add(info.getLabelId());
                        }
                    }
                    // If no rows are marked, the request is still sent, with an empty id list.
                    LabelDeleteRQ request = new LabelDeleteRQ(labelIds);
                    // The sign is set last, after the id list is in the request.
                    request.setSign(RemindUtils.generateSign(request));
                    RetrofitApiFactory.createApi(BaseApi.class).deleteLabel(request)
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(RxUtils.handleResult())
                            .compose(activity.bindToLifecycle())
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onNext(Object o) {
                                    // As in the detail screen, the activity finishes and then the
                                    // event with code 90 is dispatched.
                                    activity.finish();
                                    new EventBusHelper().dispatch(new EventData(90, "已删除"));
                                }

                                @Override
                                public void onError(ApiException e) {
                                    ToastUtils.showToast(e.getMessage());
                                }
                            });
                }
            });
            // The default PopupInfo is attached before show().
            bottomOptionPopup.popupInfo = options;
            bottomOptionPopup.show();
        }
    }

}
