/*
 * Re-dispatches a reminder id on the event bus after MainActivity's delay: a source event 97
 * becomes event 96, and any other source, such as 78, becomes 22.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

/**
 * 提醒事件
 */

public final class RemindEventRunnable implements Runnable {

    private final EventData event;
    private final String text;

    public RemindEventRunnable(EventData event, String text) {
        this.event = event;
        this.text = text;
    }

    @Override
    public final void run() {
        new EventBusHelper().dispatch(new EventData(event.getEventId() == 97 ? 96 : 22, text));
    }
}
