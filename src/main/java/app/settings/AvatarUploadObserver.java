package app.settings;

import com.google.gson.Gson;
import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.common.RemindUtils;
import event.EventBusHelper;
import app.util.PrefUtils;
import app.util.ToastUtils;

/**
 * avatarUrl is fixed at construction. Success closes loading with no toast.
 */
public final class AvatarUploadObserver extends BaseObserver<Object> {
    public final UserInfoActivity activity;
    public final String avatarUrl;

    public AvatarUploadObserver(UserInfoActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public final void onError(ApiException e) {
        this.activity.dismissLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        this.activity.dismissLoading();
        // Updates the in-memory login before persisting it, so the saved JSON has the new avatar.
        // Notification follows the save.
        RemindUtils.currentLogin.setHeadPic(this.avatarUrl);
        PrefUtils.putString(this.activity, RemindUtils.userInfoKey, new Gson().toJson(RemindUtils.currentLogin));
        android.support.v4.media.c_2.o(7, new EventBusHelper());
    }
}
