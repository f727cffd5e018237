package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.caltarel.remind.activity.MainActivity;

import java.util.ArrayList;
import java.util.Stack;

import app.remind.listener2.BaseActivity;

/**
 * Tracks the app's activities (ActivityLifecycleCallbacks, registered by MyApplication): the
 * stack of live activities, the one in front, and whether the app is in the background.
 */
public final class AppContext implements Application.ActivityLifecycleCallbacks {

    /** Live activities, the newest on top. */
    public static Stack<Activity> activityStack = new Stack<>();
    /** True while no activity is started (also before the first one). */
    public static boolean inBackground = true;
    /** When true, sounds such as the emoji sound are not played. */
    public static boolean silentMode;

    private static Activity resumedActivity;
    private static int startedCount;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new AppContext());
    }

    /**
     * The topmost BaseActivity on the stack that is not finishing (what a popup shows on), else the
     * topmost one; null when there is none.
     */
    public static BaseActivity getCurrentActivity() {
        BaseActivity top = null;
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity instanceof BaseActivity && !activity.isFinishing()) {
                return (BaseActivity) activity;
            }
            if (top == null && activity instanceof BaseActivity) {
                top = (BaseActivity) activity;
            }
        }
        return top;
    }

    /**
     * The resumed activity, or null while none is resumed.
     */
    public static Activity foregroundActivity() {
        return resumedActivity;
    }

    /**
     * Finishes every activity except MainActivity, so the main screen comes to the front.
     */
    public static void enterMain() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }

    public static void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.peek().finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        inBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        inBackground = startedCount <= 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }
}
