/*
 * Handles the notice detail reply. Code "0000" puts the notice content on screen and posts event
 * 51. Any other code shows the server's message; a request failure shows the exception message.
 */
package settings;

import com.caltarel.remind.activity.mine.NoticeDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.NoticeInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

import app.event.EventBusHelper;
import app.util.ToastUtils;

/**
 * Shows the notice text from /notice/detail and tells the list (event 51) that it is read now.
 */
public final class NoticeDetailObserver extends BaseObserver<BaseData<NoticeInfo>> {

    public final NoticeDetailActivity activity;

    public NoticeDetailObserver(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(BaseData<NoticeInfo> result) {
        // Only "0000" counts as success; anything else stops before the screen or the list is
        // touched.
        if (!"0000".equals(result.getReCode())) {
            ToastUtils.showToast(result.getReMsg());
            return;
        }
        // A successful reply with no data falls back to the notice the activity already holds.
        NoticeInfo info = result.getData() != null ? result.getData() : activity.notice;
        activity.binding.contentText.setText(info.getContent());
        // Posted only on the success path, so a failed load never marks the notice read.
        new EventBusHelper().dispatch(new EventData(51));
    }

    @Override
    public final void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
