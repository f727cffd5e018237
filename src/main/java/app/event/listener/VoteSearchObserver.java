/*
 * Observer for the vote search request that replaces the activity's results with the returned
 * list, or shows a toast on error. VoteSearchTextWatcher filters that results list on each edit.
 */
package app.event.listener;

import com.caltarel.remind.activity.event.VoteSearchActivity;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.util.ToastUtils;

public final class VoteSearchObserver extends BaseObserver {

    public final VoteSearchActivity activity;

    public VoteSearchObserver(VoteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiException error) {
        ToastUtils.showToast(error.getMessage());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object data) {
        List<VoteData> list = (List<VoteData>) data;
        activity.results.clear();
        activity.results.addAll(list);
    }
}
