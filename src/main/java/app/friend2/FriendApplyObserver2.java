/*
 * Observer for a friend application sent from a contact row in SearchAddFriendActivity. On success
 * it hides the loading view, shows a toast and logs the add-friend event. It then marks that row's
 * FriendGuess as applied and writes it back at the row's position. On failure it hides loading and
 * shows the error message.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.bean.friend.FriendGuess;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.common.RemindUtils;
import app.util.ToastUtils;

public final class FriendApplyObserver2 extends BaseObserver<Object> {
    public final SearchAddFriendActivity activity;
    public final FriendGuess guess;
    public final int position;

    public FriendApplyObserver2(SearchAddFriendActivity activity, FriendGuess guess, int position) {
        this.activity = activity;
        this.guess = guess;
        this.position = position;
    }

    @Override
    public final void onNext(Object o) {
        activity.hideLoading();
        ToastUtils.showToast("申请添加好友成功");
        activity.logEvent(RemindUtils.eventCode26, false);
        // Setting isApply to 1 and resetting the item at its stored position refreshes that single
        // row. The position must still point at the same guess when the response arrives.
        guess.setIsApply(1);
        activity.contactAdapter.setData(position, guess);
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
