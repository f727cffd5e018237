/*
 * A Runnable that, when run, posts an event with id 22 carrying the stored message on the event
 * bus.
 */
package com.caltarel.remind.activity.location;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

public final class DelayedEventPoster implements Runnable {
    public final String message;

    @Override
    public final void run() {
        new EventBusHelper().dispatch(new EventData(22, message));
    }

    public DelayedEventPoster(String string) {
        message = string;
    }
}
