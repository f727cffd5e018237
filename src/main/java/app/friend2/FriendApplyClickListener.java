/*
 * Builds one friend request from the tapped row, picks the observer that handles the reply, signs
 * the request and sends it with a loading indicator shown. A contact row sends its phone number
 * and answers with a toast; a suggestion row sends its identifier and leaves the reply to an
 * observer for whichever of three screens hosts the list.
 */
package app.friend2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.bean.friend.ContactData;
import com.caltarel.remind.bean.friend.FriendApplyRQ;
import com.caltarel.remind.bean.friend.FriendGuess;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.location.AddFriendObserver;
import app.remind.listener2.BaseActivity;
import app.util.AppUtils;
import app.util.ToastUtils;

/**
 * The apply button of a suggested friend, or a row of the phone's contacts, sends a friend
 * request: a suggestion by its identifier, a contact by its phone number. The screen's own
 * observer marks the suggestion as applied.
 */
public final class FriendApplyClickListener implements OnItemChildClickListener {
    public final BaseActivity activity;

    public FriendApplyClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A second tap in quick succession is dropped before any request is built.
        if (AppUtils.isDoubleClick()) {
            return;
        }
        Object item = adapter.getItem(position);
        FriendApplyRQ request = new FriendApplyRQ();
        BaseObserver<Object> observer;
        // Any item that is not a ContactData is cast to FriendGuess, so the adapter must hold only
        // these two types.
        if (item instanceof ContactData) {
            request.setMobile(((ContactData) item).getPhoneNumber());
            observer = new BaseObserver<Object>() {
                @Override
                public void onNext(Object result) {
                    // Both outcomes hide the loading shown before the call.
                    activity.hideLoading();
                    ToastUtils.showToast("申请添加好友成功");
                }

                @Override
                public void onError(ApiException e) {
                    activity.hideLoading();
                    ToastUtils.showToast(e.getMessage());
                }
            };
        } else {
            FriendGuess guess = (FriendGuess) item;
            request.setIdentifier(guess.getIdentifier());
            request.setMobilePre(null);
            // The host must be one of these three screens; any other activity fails the last cast.
            if (activity instanceof AddFriendActivity) {
                observer = new FriendApplyObserver((AddFriendActivity) activity, guess, position);
            } else if (activity instanceof SearchAddFriendActivity) {
                observer = new FriendApplyObserver2((SearchAddFriendActivity) activity, guess, position);
            } else {
                observer = new AddFriendObserver((LocationSearchFriendActivity) activity, guess, position);
            }
        }
        // Signed after every field is set.
        request.setSign(RemindUtils.generateSign(request));
        activity.showLoading("");
        // Binding to the activity's lifecycle ends the subscription when the screen goes away, so
        // the observer is not called on a destroyed activity.
        RetrofitApiFactory.createApi(BaseApi.class).friendApply(request)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }
}
