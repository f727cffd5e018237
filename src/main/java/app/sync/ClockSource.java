/*
 * Contract for a time source that reports its time, checks whether a time is due, and accepts a
 * callback.
 */
package app.sync;

import clock.ClockCallback;
import app.ui.binding.FlowPageBinding;

public interface ClockSource {
    FlowPageBinding getSubscriber();
    void setCallback(ClockCallback cb);
    boolean isDue(long timeMillis);
    long getTimeMillis();
}
