/*
 * Leaves the splash screen when it runs: it starts the guide page or the main page depending on a
 * stored flag, then finishes the splash activity with a fade transition.
 */
package com.caltarel.remind.activity;

import android.content.Intent;

import app.common.RemindUtils;

import app.util.PrefUtils;

public final class NavigateRunnable implements Runnable {
    private final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 跳转入口
     */
    @Override
    public final void run() {
        //判断是否为首次进入, 如果是首次进入则进入引导页
        boolean guidePageShow = PrefUtils.getBoolean(activity, RemindUtils.guidePageKey, true);
        // The flag defaults to true, so a missing preference also leads to the guide page.
        if(guidePageShow){
            activity.startActivity(new Intent(activity, GuideActivity.class));
        }else{
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
        activity.overridePendingTransition(com.caltarel.remind.R.anim.anim_fade_in, com.caltarel.remind.R.anim.anim_fade_out);
    }
}
