/*
 * Click handler that saves the event description. When the activity has an eventInfo, the edited
 * text is first sent to eventModify as a signed EventModifyRQ while a loading indicator shows, and
 * saveAndClose runs only after the server accepts it. With no eventInfo, saveAndClose is called at
 * once.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import com.caltarel.remind.activity.event.EventDescriptionActivity;
import com.caltarel.remind.bean.event.EventModifyRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.ToastUtils;

/**
 * 活动详述提交点击监听
 */
public final class EventDescriptionSubmitClick implements View.OnClickListener {

    public final EventDescriptionActivity activity;

    public EventDescriptionSubmitClick(EventDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.eventInfo != null) {
            // 说明是修改，需要单独提交接口，把详述保存到后台
            EventModifyRQ eventModifyRQ = new EventModifyRQ();
            eventModifyRQ.setActivityId(activity.eventInfo.getId());
            eventModifyRQ.setDes(((EditText) activity.binding.content).getText().toString());
            // The sign is computed after the activity id and description are set, so it covers
            // both.
            eventModifyRQ.setSign(RemindUtils.generateSign(eventModifyRQ));
            activity.showLoading("");
            RetrofitApiFactory.createApi(BaseApi.class)
                    .eventModify(eventModifyRQ)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<Object>() {
                        // On failure the loading indicator is hidden and the error shown, but
                        // saveAndClose is not called, so the screen stays open with the text kept
                        // for another try.
                        @Override
                        public void onError(ApiException error) {
                            activity.hideLoading();
                            ToastUtils.showToast(error.getMessage());
                        }

                        @Override
                        public void onNext(Object data) {
                            activity.hideLoading();
                            EventDescriptionActivity.saveAndClose(activity);
                        }
                    });
        } else {
            EventDescriptionActivity.saveAndClose(activity);
        }
    }
}
