/*
 * Runs a friend search from the add-friend screen on a guarded click. It hides bottomBar, clears
 * the results, and shows a loading layout as the empty view. It then sends a signed SearchFriendQR
 * built from the text in countText. The reply goes to SearchFriendObserver, which fills the list
 * or swaps in the failed layout.
 */
package app.friend2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.bean.friend.SearchFriendQR;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import java.util.ArrayList;

import io.reactivex.Observable;

public final class SearchButtonClick extends GuardedClickListener {
    public final SearchAddFriendActivity activity;

    public SearchButtonClick(SearchAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        ((RelativeLayout) activity.binding.bottomBar).setVisibility(View.GONE);
        // The list is cleared first so the loading empty view is shown while the request runs.
        activity.contactAdapter.setList(new ArrayList<>());
        activity.contactAdapter.setEmptyView(R.layout.layout_loading);
        SearchFriendQR searchFriendQR = new SearchFriendQR(((EditText) activity.binding.countText).getText().toString());
        // The sign is computed from the request holding the search text and then set on it.
        searchFriendQR.setSign(RemindUtils.generateSign(searchFriendQR));
        // flatMap(Observable::just) re-emits each reply unchanged before scheduling, result
        // handling and lifecycle binding.
        RetrofitApiFactory.createApi(BaseApi.class).searchFriend(searchFriendQR)
                .flatMap(Observable::just)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new SearchFriendObserver(activity));
    }
}
