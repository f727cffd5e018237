/*
 * Handles the reply to a friend request sent from the friend search screen. On success it hides
 * loading, shows a toast, logs an event and marks the guessed friend as applied, redrawing its
 * row; on failure it hides loading and toasts the error message.
 */
package app.location;

import app.util.ToastUtils;

import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.bean.friend.FriendGuess;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.common.RemindUtils;

public final class AddFriendObserver extends BaseObserver<Object> {
    public final LocationSearchFriendActivity activity;
    public final FriendGuess guess;
    public final int position;

    public AddFriendObserver(LocationSearchFriendActivity locationSearchFriendActivity, FriendGuess friendGuess, int i) {
        this.activity = locationSearchFriendActivity;
        this.guess = friendGuess;
        this.position = i;
    }

    @Override
    public final void onNext(Object obj) {
        this.activity.hideLoading();
        ToastUtils.showToast("申请添加好友成功");
        this.activity.logEvent(RemindUtils.eventCode26, false);
        // Setting the apply flag to 1 before setData lets the adapter redraw the row at position
        // as already requested.
        this.guess.setIsApply(1);
        this.activity.friendAdapter.setData(this.position, this.guess);
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        ToastUtils.showToast(apiException.getMessage());
    }
}
