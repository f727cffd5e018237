/*
 * Opens one of two add screens from the main activity held by the popup listener: type 1 starts
 * AddFriendActivity and any other value starts AddRemindActivity.
 */
package com.caltarel.remind.activity;

import android.content.Intent;

import app.common.AppContext;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;

public final class AddEntryRunnable implements Runnable {
    private final WelcomePopupListener wrapper;
    private final int type;

    public AddEntryRunnable(WelcomePopupListener welcomePopupListener, int type) {
        this.wrapper = welcomePopupListener;
        this.type = type;
    }

    /**
     * The intent's context comes from AppContext's current activity, but the launch itself goes
     * through wrapper.mainActivity.
     */
    @Override
    public final void run() {
        //通过 type判断创建何种类型步骤
        if(type == 1){
            //打开添加好友页
            wrapper.mainActivity.startActivity(new Intent(AppContext.getCurrentActivity(), AddFriendActivity.class));
        }else{
            //打开添加提醒页
            wrapper.mainActivity.startActivity(new Intent(AppContext.getCurrentActivity(), AddRemindActivity.class));
        }
    }
}
