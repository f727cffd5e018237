/*
 * Bottom sheet that shows black-hole entries fetched from the server. onCreate binds the required
 * RecyclerView and attaches a BlackHoleAdapter with child-click handling for the edit and remove
 * buttons, then starts the request. getBlackHoleList shows a loading dialog and sends a signed
 * BlackHoleData through Retrofit and RxJava. On success it appends the results to items and hands
 * them to the adapter; on failure it shows the error message as a toast. Both outcomes hide the
 * loading dialog first.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RemindUtils;
import app.popup.listeners.BlackHoleItemChildClickListener;
import app.screen.ScreenUtil;
import app.ui.binding.BlackHoleBinding;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.location.BlackHoleData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import friend.adapter.BlackHoleAdapter;
import remind.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑洞列表
 */
public class BlackHoleListPopup extends BottomPopupView {

    public BlackHoleBinding binding;
    public Activity activity;

    /**
     * Created lazily on the first load and then reused, so repeated loads share one dialog.
     */
    public LoadingDialog loadingDialog;
    public BlackHoleAdapter adapter;
    /**
     * Raw list kept across loads; each successful response is appended to it rather than replacing
     * it.
     */
    public ArrayList items = new ArrayList();

    public BlackHoleListPopup(Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(popupImplView, 2131297337);
        if (recyclerView == null) {
            // 布局中缺少必需的视图
            String resourceName = popupImplView.getResources().getResourceName(2131297337);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new BlackHoleBinding((RoundLayout) popupImplView, recyclerView, 4);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BlackHoleAdapter(R.layout.item_blackhole, 1);
        ((RecyclerView) binding.list).setAdapter(adapter);
        // Only taps on the edit and remove buttons reach the child click listener.
        adapter.addChildClickViewIds(R.id.menuEdit,R.id.menuRemove);
        adapter.setOnItemChildClickListener(new BlackHoleItemChildClickListener(this));
        getBlackHoleList();
    }

    private void getBlackHoleList(){
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.showLoading();
        // A fresh, otherwise unfilled BlackHoleData is the request body; its sign is computed from
        // that object and set on it before sending.
        BlackHoleData data = new BlackHoleData();
        data.setSign(RemindUtils.generateSign(data));
        // The two compose steps apply the shared scheduling and result-handling transformers
        // before subscribing, and onNext then casts the delivered value to a list.
        RetrofitApiFactory.createApi(BaseApi.class).getBlackHoleList(data)
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast: onNext relies on the delivered payload being a List of
                        // BlackHoleData.
                        List<BlackHoleData> list = (List<BlackHoleData>) o;
                        dismissLoading();
                        items.addAll(list);
                        adapter.setList(items);
                    }

                    @Override
                    public void onError(ApiException e) {
                        dismissLoading();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    public final void dismissLoading(){
        // Null-guarded, so it does nothing if no load has created the dialog yet.
        if(loadingDialog != null){
            loadingDialog.hideLoading();
        }
    }

    @Override
    public final void onDismiss() {}

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_blackhole;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 95% of screen height; for example, a 2000 px screen gives 1900 px.
        return (int) (ScreenUtil.getScreenHeight(getContext())*0.95f);
    }

    @Override
    public final void onShow() {}
}
