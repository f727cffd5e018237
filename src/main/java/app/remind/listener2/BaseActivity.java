package app.remind.listener2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.OSSClient;
import com.caltarel.remind.bean.OssConfig;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import app.statusbar.StatusBarUtils;
import app.event.EventBusHelper;
import app.util.AppUtils;
import app.util.CacheStore;
import remind.data.AppContextProvider;
import remind.data.RemindUtils;
import remind.ui.LoadingDialog;

/**
 * Base of the app's activities: Rx lifecycle binding (bindToLifecycle), a handler, the loading
 * dialog, the tip dialog, dp conversion, point logs and the OSS client.
 */
public class BaseActivity extends RxAppCompatActivity {
    public CacheStore cacheManager;
    public LoadingDialog loadingDialog;
    public Handler handler;
    /** When true, onCreate starts the window with a transparent status bar and dark icons. */
    public boolean autoStatusBar = true;
    /** When true, a touch outside the focused EditText hides the soft keyboard. */
    public boolean hideKeyboardOnTouch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cacheManager = CacheStore.getInstance(this);
        // Runs before the rest of the subclass's onCreate, so a subclass's own styling wins.
        if (autoStatusBar) {
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightStatusBar(getWindow(), true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (hideKeyboardOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                int[] location = new int[2];
                focus.getLocationInWindow(location);
                boolean inside = ev.getX() >= location[0] && ev.getX() <= location[0] + focus.getWidth()
                        && ev.getY() >= location[1] && ev.getY() <= location[1] + focus.getHeight();
                if (!inside) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    focus.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (handler != null) {
            // Delays posted through getHandler do not fire after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * The text is not shown; the dialog is created on first use and reused after that.
     */
    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.showLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    public int dpToPx(int dp) {
        return AppUtils.dpToPx(dp);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /**
     * title and message go to the dialog's title and subtitle; ok labels the button that calls
     * onConfirm, cancel the one that calls onCancel (an empty cancel hides it).
     */
    public void showTipDialog(String title, String message, String ok, String cancel, CommonTipDialog.ActionListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(this);
        dialog.title = title;
        dialog.subtitle = message;
        dialog.confirmText = ok;
        dialog.cancelText = cancel;
        dialog.listener = listener;
        dialog.show();
    }

    /**
     * Stores a point log with the given event code; uploadNow also uploads the stored logs.
     */
    public void logEvent(int eventCode, boolean uploadNow) {
        RemindUtils.savePointLog(AppContextProvider.getRealm(), new PointLogUpload(eventCode, 0, System.currentTimeMillis()));
        if (uploadNow) {
            app.common.RemindUtils.uploadPointLogs();
        }
    }

    /**
     * The client when it holds an unexpired token. Otherwise null: a new token is requested, and
     * event 26 is posted once the client is ready, so a stored upload can be sent then.
     */
    public OSSClient getOssClient() {
        OSSWrapper wrapper = OSSWrapper.getInstance();
        if (!wrapper.isTokenExpiration()) {
            return wrapper.getClient();
        }
        RetrofitApiFactory.createApi(BaseApi.class)
                .getOssConfig()
                .compose(RxUtils.<BaseData<OssConfig>>rxSchedulerHelper())
                .compose(RxUtils.<OssConfig>handleResult())
                .compose(this.<OssConfig>bindToLifecycle())
                .subscribe(new BaseObserver<OssConfig>() {
                    @Override
                    public void onNext(OssConfig config) {
                        OSSWrapper.getInstance().initClient(config);
                        new EventBusHelper().dispatch(new EventData(26));
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
        return null;
    }
}
