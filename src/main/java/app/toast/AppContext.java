/*
 * Keeps process-wide references to the Application and to the Activity most recently created or
 * resumed, plus pending toast requests keyed by the activity's simple class name.
 * ActivityCallbacks updates the activity reference on create and resume. When an activity pauses,
 * it cancels the toasts listed under that activity's name. On destroy, it clears the reference
 * only if it still points at that activity. The application field must be assigned before
 * getApplication is called, or that call throws IllegalStateException.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

import app.toast.window.ToastItem;

public final class AppContext {

    public static final AppContext INSTANCE = new AppContext();
    /**
     * The key is getSimpleName, so activity classes with the same simple name in different
     * packages share one list.
     */
    public static final HashMap<String, LinkedList<ToastItem>> pendingRequests = new HashMap<>();
    public static final ActivityCallbacks callbacks = new ActivityCallbacks();
    public static Application application = null;
    /**
     * Held weakly so a finished activity can be collected. The reference itself is null before the
     * first create or resume and after the current activity is destroyed.
     */
    public static WeakReference<Activity> currentActivity = null;

    public final Application getApplication() {
        Application application = AppContext.application;
        if (application == null) {
            throw new IllegalStateException("application has not been initialized");
        } else {
            return application;
        }
    }

    public final Activity getCurrentActivity() {
        WeakReference<Activity> activityRef = AppContext.currentActivity;
        // Returns null both when no activity has been recorded and when the recorded one has been
        // garbage-collected.
        return activityRef == null ? null : activityRef.get();
    }

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppContext.currentActivity = new WeakReference<>(activity);
        }

        @Override
        public final void onActivityStarted(Activity activity) {
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            AppContext.currentActivity = new WeakReference<>(activity);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            String simpleName = activity.getClass().getSimpleName();
            // The cancelled items stay in the list; this callback only cancels them and does not
            // remove them.
            LinkedList<ToastItem> requests = AppContext.pendingRequests.get(simpleName);
            if (requests != null) {
                for (ToastItem element : requests) {
                    element.cancel();
                }
            }

        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is the current instance. A
            // destroy that arrives after a different activity has resumed keeps that newer one.
            Activity current = AppContext.INSTANCE.getCurrentActivity();
            // Identity comparison: a different instance of the same class does not clear the
            // reference.
            if (current == activity) {
                AppContext.currentActivity = null;
            }

        }
    }
}
