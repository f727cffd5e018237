/*
 * Runs an event search on click. It reads the text of the title view and builds a ListRQ holding
 * it and a sign. It sends the eventList request and hands the result to an EventSearchObserver for
 * the same activity.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import app.common.RemindUtils;
import com.caltarel.remind.activity.event.EventSearchActivity;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

public final class SearchClickListener implements View.OnClickListener {
    public final EventSearchActivity activity;
    @Override
    public final void onClick(View v) {
        final EventSearchActivity eventSearchActivity = activity;
        final int defaultValue = EventSearchActivity.DEFAULT_VALUE;
        final ListRQ listRQ = new ListRQ();
        listRQ.setSearch(((EditText)eventSearchActivity.binding.titleView).getText().toString());
        // The sign is generated after the search text is set, so it is computed over a request
        // that already holds that text.
        listRQ.setSign(RemindUtils.generateSign(listRQ));
        RetrofitApiFactory.createApi(BaseApi.class).eventList(listRQ).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult()).compose(eventSearchActivity.bindToLifecycle())
                .subscribe(new EventSearchObserver(eventSearchActivity));
    }

    public SearchClickListener(EventSearchActivity activity) {
        this.activity = activity;
    }
}
