/*
 * Turns a location-share list result into a count of entries whose isJoin is 1 and dispatches that
 * count as event 59. An empty list dispatches 0.
 */
package app.remind.listener2;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import app.event.EventBusHelper;

import java.util.List;

/**
 * 获取共享列表
 */
public final class LocationShareCountObserver extends BaseObserver {

    @Override
    public void onNext(Object obj) {
        // For example, three entries with isJoin values 1, 0 and 1 dispatch a count of 2.
        List<LocationShareData> list = (List<LocationShareData>) obj;
        if (list.size() > 0) {
            int tempCount = 0;
            for (LocationShareData data : list) {
                if (data.getIsJoin() == 1) {
                    tempCount++;
                }
            }
            EventData eventData = new EventData(59, tempCount);
            new EventBusHelper().dispatch(eventData);
        } else {
            EventData eventData = new EventData(59, 0);
            new EventBusHelper().dispatch(eventData);
        }
    }

    @Override
    public void onError(ApiException e) {
        // On failure only the stack trace is printed, and no event 59 is dispatched.
        e.printStackTrace();
    }
}
