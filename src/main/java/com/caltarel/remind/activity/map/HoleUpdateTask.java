/*
 * Carries an activity and a hole id through a delayed handler post. When it runs, it hands itself
 * to HoleLocationApplier on the UI thread.
 */
package com.caltarel.remind.activity.map;

public final class HoleUpdateTask implements Runnable {
    public final MapBlackHoleActivity activity;
    public final Integer holeId;

    public HoleUpdateTask(MapBlackHoleActivity activity, Integer holeId) {
        this.activity = activity;
        this.holeId = holeId;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new HoleLocationApplier(this));
    }
}
