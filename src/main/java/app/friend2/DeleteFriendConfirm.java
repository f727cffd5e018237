/*
 * Handles the delete-friend confirmation on the detail screen. onConfirm shows loading and sends a
 * signed delete request for activity.friendId. On success it removes the friend and the related
 * chat data from the local Realm store, dispatches an event carrying the id, and closes the
 * current activity. On failure it hides loading and shows the server message; cancel does nothing.
 */
package app.friend2;

import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import remind.data.AppContextProvider;
import remind.data.ChatDeleteTransaction;
import app.remind.data.FriendDeleteTransaction;
import app.util.ToastUtils;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import io.realm.Realm;

public final class DeleteFriendConfirm implements CommonTipDialog.ActionListener {

    public final FriendDetailActivity activity;

    public DeleteFriendConfirm(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        activity.showLoading("");
        ListRQ rq = new ListRQ();
        rq.setFriendId(activity.friendId);
        // The sign is generated from rq after friendId is assigned, so any field set after this
        // line would not be part of what was signed.
        rq.setSign(RemindUtils.generateSign(rq));
        // The chain applies schedulers, then result unwrapping, then lifecycle binding, so
        // callbacks stop once the activity's lifecycle ends.
        RetrofitApiFactory.createApi(BaseApi.class).deleteFriend(rq).compose(RxUtils.rxSchedulerHelper())
            .compose(RxUtils.handleResult()).compose(activity.bindToLifecycle())
            .subscribe(new BaseObserver<Object>() {
                @Override
                public final void onNext(Object o) {
                    Realm realm = AppContextProvider.getRealm();
                    try {
                        // A failure here is only printed, so the chat deletion, the event and
                        // closing the screen still run.
                        realm.executeTransaction(new FriendDeleteTransaction(RemindUtils.currentLogin.getId(), activity.friendId));
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Realm realm2 = AppContextProvider.getRealm();
                    realm2.executeTransaction(new ChatDeleteTransaction(RemindUtils.currentLogin.getId(), activity.friendId, realm2));
                    // The event carries the deleted friend's id to other screens listening on the
                    // event bus.
                    new EventBusHelper().dispatch(new EventData(56, activity.friendId));
                    activity.hideLoading();
                    // Closes whichever activity AppContext reports as current, which is expected
                    // to be this detail screen.
                    AppContext.finishCurrentActivity();
                }

                @Override
                public final void onError(ApiException exception) {
                    activity.hideLoading();
                    ToastUtils.showToast(exception.getMessage());
                }
            });
    }

    @Override
    public final void onCancel() {}
}
