/*
 * Delivers each in-app event synchronously to every registered EventSubscriber, in registration
 * order, through one static list shared by all helper instances.
 */
package app.event;

import com.caltarel.remind.bean.EventData;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App 内事件通信
 */
public final class EventBusHelper {

    /**
     * Copy-on-write, so a subscriber may add or remove listeners inside onEvent without disturbing
     * the dispatch in progress.
     */
    public static CopyOnWriteArrayList<EventSubscriber> listeners = new CopyOnWriteArrayList<>();

    /**
     * 分发事件给所有监听者
     */
    public void dispatch(EventData data) {
        for (EventSubscriber listener : listeners) {
            listener.onEvent(data);
        }
    }

    public void addListener(EventSubscriber listener) {
        listeners.add(listener);
    }

    public void removeListener(EventSubscriber listener) {
        listeners.remove(listener);
    }

}
