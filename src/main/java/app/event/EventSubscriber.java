/*
 * Callback that EventBusHelper.dispatch invokes once per dispatched EventData.
 */
package app.event;

import com.caltarel.remind.bean.EventData;

public interface EventSubscriber {
    void onEvent(EventData event);
}
