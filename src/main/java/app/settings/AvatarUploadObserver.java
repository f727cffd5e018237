/*
 * Finishes an avatar change after the server accepts it. On success it hides loading, updates the
 * cached login, saves that login as JSON and dispatches event code 7. On error it only hides
 * loading and shows a toast, so nothing local changes.
 */
package app.settings;

import com.caltarel.remind.bean.EventData;
import com.google.gson.Gson;
import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.PrefUtils;
import app.util.ToastUtils;

public final class AvatarUploadObserver extends BaseObserver<Object> {
    public final UserInfoActivity activity;
    /**
     * This is the URL sent with the request, and it is written into the cached login only after
     * success.
     */
    public final String avatarUrl;

    public AvatarUploadObserver(UserInfoActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void onError(ApiException e) {
        this.activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        this.activity.hideLoading();
        // The in-memory login is updated first, so the JSON saved under userInfoKey already
        // contains the new URL when the event is dispatched.
        RemindUtils.currentLogin.setHeadPic(this.avatarUrl);
        PrefUtils.putString(this.activity, RemindUtils.userInfoKey, new Gson().toJson(RemindUtils.currentLogin));
        new EventBusHelper().dispatch(new EventData(7));
    }
}
