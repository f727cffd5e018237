/*
 * Common base for the app's lifecycle-aware fragments. It inflates the subclass layout once and
 * reuses that root view when the view is recreated, and it creates a Gson, a Handler and a loading
 * dialog lazily. The needLoad flag makes onResume call the subclass's initData once per view
 * lifetime; onDestroyView clears the flag and any pending Handler callbacks, so the next view
 * starts fresh. isFirstShow and isDataLoaded follow visibility from setUserVisibleHint and
 * onViewCreated, and onDestroy resets them.
 */
package app.friends;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.caltarel.remind.database.PointLogUpload;

import remind.data.AppContextProvider;
import app.util.CacheStore;
import remind.ui.LoadingDialog;

public abstract class BaseFragment extends RxFragment {
    public Gson gson;
    public CacheStore cacheManager;
    public boolean isDataLoaded;
    public boolean isFirstShow = true;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    public boolean keepRootView = true;
    public Handler mHandler;
    public boolean needLoad = false;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The cache store is fetched for the host activity on every creation, before any view
        // exists, so subclasses can read cached data in initData.
        this.cacheManager = CacheStore.getInstance(getActivity());
    }

    /**
     * Before the first showLoading call no dialog exists, so this does nothing.
     */
    public final void dismissLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    /**
     * The dialog is created on first use and the same instance is reused on later calls.
     */
    public final void showLoading(String str) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }
        this.loadingDialog.showLoading();
    }

    /**
     * onDestroyView drops this Handler, so the first call after a view is recreated builds a new
     * one.
     */
    public final Handler getHandler() {
        if (this.mHandler == null) {
            this.mHandler = new Handler();
        }
        return this.mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The first call inflates without attaching. Later calls, made after the view was
        // destroyed while the fragment lived on, detach the kept root from its old parent, because
        // a view that still has a parent cannot be added to another.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        } else {
            ViewGroup viewGroup2 = (ViewGroup) this.rootView.getParent();
            if (viewGroup2 != null) {
                viewGroup2.removeView(this.rootView);
            }
        }
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // A subclass that inflates its own view without setting rootView has that view adopted
        // here. If the fragment is already visible, it is marked shown and loaded at once.
        if (this.rootView == null) {
            this.rootView = view;
            if (getUserVisibleHint()) {
                if (this.isFirstShow) {
                    this.isFirstShow = false;
                }
                this.isDataLoaded = true;
            }
        }
        // With keepRootView true, the kept root is passed on instead of the view the framework
        // handed in.
        View view2 = this.keepRootView ? this.rootView : view;
        super.onViewCreated(view2, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // needLoad is false only before initData has run for the current view, so after this
        // method it is always true.
        if (!this.needLoad) {
            initData();
            this.needLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Handler handler = this.mHandler;
        if (handler != null) {
            // A null token removes every pending callback and message, so delayed tasks cannot run
            // against a view that is gone.
            handler.removeCallbacksAndMessages(null);
            this.mHandler = null;
        }
        // Cleared so the next onResume after the view is recreated runs initData again.
        this.needLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.isFirstShow = true;
        this.keepRootView = true;
        this.isDataLoaded = false;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Before a view exists, only the platform's hint is recorded.
        if (this.rootView == null) {
            return;
        }
        if (this.isFirstShow && z) {
            this.isFirstShow = false;
        }
        // Becoming visible marks data as loaded; becoming hidden clears that mark.
        if (z) {
            this.isDataLoaded = true;
        } else if (this.isDataLoaded) {
            this.isDataLoaded = false;
        }
    }

    public final int dp2px(int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, 16 dp at density 2.0 gives 32 px,
        // and the cast truncates any fraction.
        return (int) TypedValue.applyDimension(1, i, Resources.getSystem().getDisplayMetrics());
    }

    public final void logPoint(int i) {
        // Stores a PointLogUpload built from the given id, a 0 and the current time in
        // milliseconds into the database from AppContextProvider.getRealm().
        remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(), new PointLogUpload(Integer.valueOf(i), Integer.valueOf(0), System.currentTimeMillis()));
    }

    public final int getStatusBarHeight(Context context) {
        // Looks up the system's status bar height dimension. If the identifier resolves to 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(identifier);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
