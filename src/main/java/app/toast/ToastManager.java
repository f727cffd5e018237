/*
 * Central static toast state: the current presenter and style, the last system Toast, and default
 * settings. Every field is static, so all callers share one state through INSTANCE. customLayout
 * rebuilds the presenter and style, resets the style to fixed resources, optionally inflates a
 * layout as the presenter's view, applies the style, and sets configured for the next show.
 * showContent queues a ShowContentRunnable on the current activity's UI thread. showToast resolves
 * its defaults from a bit mask and posts a ToastShowRunnable to the activity's main looper.
 */
package app.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.Objects;

import shared.EnumOrdinals;


public final class ToastManager
{
    public  static final ToastManager            INSTANCE       = new ToastManager();
    /**
     * Set by customLayout and cleared by ShowContentRunnable after it shows a message. It is
     * volatile because those two can run on different threads.
     */
    public  static volatile boolean              configured     = false;
    public  static WeakReference<ToastPresenter> presenterRef   = null;
    public  static WeakReference<ToastStyle>     configRef      = null;
    public  static WeakReference<Toast>          toastRef       = null;
    /**
     * These strong holders keep the current presenter and style alive. Without them, the weak
     * references above could be cleared by any garbage collection, and getPresenter or getConfig
     * would return null.
     */
    private static ToastPresenter                presenterHold  = null;
    private static ToastStyle                    configHold     = null;

    public  static int    textStyleRes;
    public  static int    maxCount;
    public  static float  scale;
    public  static long   shortDuration;
    public  static int    offsetY;

    static
    {
        textStyleRes  = 2131886625;
        maxCount      = 3;
        scale         = 1f;
        shortDuration = 2500;
        offsetY       = 100;
    }

    /**
     * The holders are assigned before the weak references are created, so each new object is
     * strongly reachable when it is wrapped. Earlier presenter views and styles are dropped.
     */
    public final void resetPresenters()
    {
        ToastManager.configHold    = new ToastStyle ();
        ToastManager.presenterHold = new ToastPresenter ();
        ToastManager.configRef    = new WeakReference<>( ToastManager.configHold );
        ToastManager.presenterRef = new WeakReference<>( ToastManager.presenterHold );
    }

    public final ToastManager customLayout(Integer layoutRes)
    {
        // Starts from a fresh presenter and style, so settings from any earlier customLayout call
        // are discarded.
        this.resetPresenters();
        ToastStyle config;
        config = this.getConfig();
        if(config!=null)
        {
            config.resetBackground();
            config.resetTextColor();
            config.resetTextSize();
            config.resetIcon();
            config.setTextStyleRes(2131886623);
            config.resetPosition();
            int drawableResId;
            int styleResId;
            config = this.getConfig();
            if(config!=null)
            {
                // ordinal of the default text style
                switch( EnumOrdinals.ordinal( 1 ) )
                {
                    case 0:
                        drawableResId = 2131165464;
                        styleResId    = 2131886334;
                        break;
                    case 1:
                        drawableResId = 2131165466;
                        styleResId    = 2131886336;
                        break;
                    case 2:
                        drawableResId = 2131165465;
                        styleResId    = 2131886335;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                config.setBackgroundRes(drawableResId);
                config.setStyleRes(styleResId);
            }
        }
        // A null layoutRes keeps the new presenter's own view. Otherwise the layout is inflated
        // against the application context with no parent.
        if(layoutRes!=null)
        {
            int finalRes;
            ToastPresenter presenter;
            View view;
            finalRes = layoutRes;
            presenter = this.getPresenter();
            if(presenter!=null)
            {
                Integer resId;
                resId = finalRes;
                view = null;
                if(resId!=null)
                {
                    view = LayoutInflater.from(AppContext.INSTANCE.getApplication()).inflate(resId, null);
                }
                presenter.setView( Objects.requireNonNull(view) );
            }
        }
        // The style is applied last, after any custom view has been installed on the presenter.
        config = this.getConfig();
        if( config!=null )
        {
            ToastPresenter presenter = this.getPresenter();
            if( presenter!=null ) presenter.applyStyle(config);
        }
        // This tells the next ShowContentRunnable to reuse this presenter as it is instead of
        // rebuilding defaults.
        configured = true;
        return this;
    }

    // set bits of defaultsMask select the default duration (2), view (4) and position (16)
    public static void showToast(String text, int duration, View view, ToastPosition position, int defaultsMask)
    {
        // Example: a mask of 28 (16+8+4) forces a null view and BOTTOM but keeps the given
        // duration, because bit 2 is clear. A mask of 8 passes duration, view and position through
        // unchanged.
        int durationType = (defaultsMask & 2) != 0 ? 0 : duration;
        View toastView = (defaultsMask & 4) != 0 ? null : view;
        ToastPosition toastPosition = (defaultsMask & 0x10) != 0 ? ToastPosition.BOTTOM : position;
        AppContext appContext = AppContext.INSTANCE;
        // With no current activity there is no looper or handler, and the toast is silently
        // dropped.
        Context currentActivity = appContext.getCurrentActivity();
        Looper looper = currentActivity == null ? null : currentActivity.getMainLooper();
        Handler handler = looper != null ? new Handler(looper) : null;
        // Fetched before the handler check, so an uninitialized application throws even when
        // nothing would be posted.
        Application application = appContext.getApplication();
        // layoutRes is always null here, so ToastShowRunnable uses the given view or falls back to
        // a plain text toast.
        if (handler != null) handler.post(new ToastShowRunnable(toastView, null, application, text, durationType, toastPosition));
    }

    public final Unit showContent(Object content)
    {
        Activity activity = AppContext.INSTANCE.getCurrentActivity();
        // Returns null when no activity is known, and Unit once the message is queued on the UI
        // thread.
        if(activity==null) return null;
        activity.runOnUiThread(new ShowContentRunnable(content, this));
        return Unit.INSTANCE;
    }

    /**
     * Null before the first resetPresenters call.
     */
    public final ToastPresenter getPresenter()
    {
        // Returns null both before the first resetPresenters call and after the referent has been
        // collected.
        WeakReference<ToastPresenter> presenterRef = ToastManager.presenterRef;
        return presenterRef==null ? null : presenterRef.get();
    }

    public final ToastStyle getConfig()
    {
        WeakReference<ToastStyle> configRef = ToastManager.configRef;
        return configRef==null ? null : configRef.get();
    }

    public final Toast getToast()
    {
        // Only a weak reference to the toast is kept, so this can return null once nothing else
        // holds the Toast.
        WeakReference<Toast> toastRef = ToastManager.toastRef;
        return toastRef==null ? null : toastRef.get();
    }

}
