/*
 * Handles the reply to a friend request sent from a suggestion row. On success it shows a toast,
 * logs an event, marks the FriendGuess as applied and writes it back at its adapter position. Both
 * success and error hide loading and set the adapter's empty view.
 */
package app.friend2;

import app.common.RemindUtils;
import app.util.ToastUtils;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.bean.friend.FriendGuess;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class FriendApplyObserver extends BaseObserver<Object> {
    public final AddFriendActivity activity;
    public final FriendGuess guess;
    public final int position;

    public FriendApplyObserver(AddFriendActivity activity, FriendGuess friendGuess, int position) {
        super();
        this.activity = activity;
        this.guess = friendGuess;
        this.position = position;
    }

    @Override
    public final void onNext(Object data) {
        activity.hideLoading();
        ToastUtils.showToast("申请添加好友成功");
        activity.logEvent(RemindUtils.eventCode26, false);
        // The guess is marked as applied and written back at the same position, so the change is
        // applied to that one adapter entry.
        guess.setIsApply(1);
        activity.adapter.setData(position, guess);
        activity.adapter.setEmptyView(2131493112);
    }

    @Override
    public final void onError(ApiException exception) {
        activity.hideLoading();
        ToastUtils.showToast(exception.getMessage());
        activity.adapter.setEmptyView(2131493112);
    }
}
