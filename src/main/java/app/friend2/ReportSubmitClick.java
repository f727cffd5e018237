/*
 * Submits a complaint about a friend. Empty content is rejected with a toast. Otherwise a map is
 * built with the friend id, the optional joined picture urls, the optional complaint type and the
 * content; it is signed and posted. Success shows a toast and closes the screen; failure shows the
 * server message.
 */
package app.friend2;

import android.view.View;
import android.widget.EditText;

import app.common.RemindUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ReportSubmitClick extends GuardedClickListener {

    public final FriendReportActivity activity;

    @Override
    public final void onGuardedClick(View it) {
        // Only zero length is rejected, so content made only of spaces still passes.
        if (((EditText) activity.binding.actionView).getText().length() == 0) {
            ToastUtils.showToast("未填写投诉内容");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("friendId", activity.friendId);
            // The "pics" key is left out entirely when there are no pictures, rather than sent as
            // an empty string.
            if (!activity.pictureUrls.isEmpty()) {
                ArrayList<String> pictures = activity.pictureUrls;
                // comma-separated list of uploaded picture urls
                StringBuilder builder = new StringBuilder();
                Iterator<String> iterator = pictures.iterator();
                // A comma is added only between items: ["a","b","c"] gives "a,b,c", and a single
                // url gives no comma.
                while (iterator.hasNext()) {
                    builder.append((CharSequence) iterator.next());
                    if (iterator.hasNext()) {
                        builder.append((CharSequence) ",");
                    }
                }
                map.put("pics", builder.toString());
            }
            PopupItem item = activity.selectedItem;
            // complainType is sent only when a type is selected, as the string form of its value.
            if (item != null) {
                map.put("complainType", String.valueOf(item.getValue()));
            }
            map.put("content", ((EditText) activity.binding.actionView).getText().toString());
            // The sign is computed after every other key is in the map and is stored under "sign"
            // afterwards, so any key added later would not be covered by it.
            map.put("sign", RemindUtils.generateSign(map));
            RetrofitApiFactory.createApi(BaseApi.class).reportUser(map).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public final void onNext(Object o) {
                        ToastUtils.showToast("提交成功");
                        activity.finish();
                    }

                    @Override
                    public final void onError(ApiException exception) {
                        ToastUtils.showToast(exception.getMessage());
                    }
                });
        }
    }

    public ReportSubmitClick(FriendReportActivity activity) {
        super();
        this.activity = activity;
    }
}
