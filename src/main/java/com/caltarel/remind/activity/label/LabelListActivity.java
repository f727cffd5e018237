/*
 * Shows the user's labels as a two-column grid or a single-column list, and reloads them from the
 * server each time the page resumes. onCreate resolves a nested set of views, including the
 * children of the empty layout, into an EditTextLayout binding. It also reads the saved column
 * count and wires the title, manage, create and empty-state buttons to listeners that hold this
 * activity. loadLabels hides the loading layout on every outcome. On the first load, an error
 * shows the error layout for status "399" or a toast otherwise. On success it shows either the
 * list with its action row or the empty layout, and caches the labels in RemindUtils.instance.
 */
package com.caltarel.remind.activity.label;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding.LoadFailedBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.remind.adapter2.LabelListAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.EditTextLayout;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SimpleRowBinding;
import app.common.AppContext;
import app.common.RemindUtils;
import app.view.helper.GridSpacingDecoration;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.label.listeners.LabelCreatePopupAction;
import app.label.listeners.LabelListFinishListener;
import app.label.listeners.LabelListItemClickListener;
import app.label.listeners.LabelListLayoutToggleListener;
import app.label.listeners.LabelListManageAction;
import app.label.listeners.LabelListProxyClickListener;
import loading.LoadingBinding;
import app.statusbar.StatusBarUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.CustomGridLayoutManager;
import com.caltarel.remind.view.RoundLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Objects;

public class LabelListActivity extends BaseActivity implements EventSubscriber {

    public LabelListAdapter labelAdapter;
    public EditTextLayout viewBinding;
    /**
     * A value of 2 selects the grid, and any other value selects the linear list. onCreate reloads
     * it from preferences, defaulting to 2.
     */
    public int viewColumn = 2;
    /**
     * Stays true until the first load ends, whether it succeeds or fails. After that, loadLabels
     * shows nothing for errors.
     */
    public boolean firstLoad = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492952, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296441;
        TextView firstButton = (TextView) ViewFinder.findChildViewById(view, 2131296441);
        // The labelled block lets a missing child of the empty layout throw with that child's id.
        // Any other missing view reaches the outer throw, which names id.
        findViews:
        {
            if (firstButton != null) {
                id = 2131296448;
                TextView secondButton = (TextView) ViewFinder.findChildViewById(view, 2131296448);
                if (secondButton != null) {
                    id = 2131296874;
                    RelativeLayout actionLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296874);
                    if (actionLayout != null) {
                        id = 2131296916;
                        View emptyView = ViewFinder.findChildViewById(view, 2131296916);
                        if (emptyView != null) {
                            // emptyChildId tracks the lookups made inside emptyView separately
                            // from id, because those children are searched under emptyView rather
                            // than under the root.
                            int emptyChildId = 2131296452;
                            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(emptyView, 2131296452);
                            if (roundLayout != null) {
                                emptyChildId = 2131297569;
                                TextView upperText = (TextView) ViewFinder.findChildViewById(emptyView, 2131297569);
                                if (upperText != null) {
                                    emptyChildId = 2131297692;
                                    TextView lowerText = (TextView) ViewFinder.findChildViewById(emptyView, 2131297692);
                                    if (lowerText != null) {
                                        // Once its three children are found, the empty layout gets
                                        // its own binding, which is then passed into the outer
                                        // binding.
                                        SimpleRowBinding emptyBinding = new SimpleRowBinding((LinearLayout) emptyView,
                                                roundLayout, upperText, lowerText);
                                        id = 2131296949;
                                        View loadingView = ViewFinder.findChildViewById(view, 2131296949);
                                        if (loadingView != null) {
                                            LoadingBinding loadingBinding = new LoadingBinding((RelativeLayout) loadingView);
                                            id = 2131296970;
                                            View errorView = ViewFinder.findChildViewById(view, 2131296970);
                                            if (errorView != null) {
                                                LoadFailedBinding errorBinding = new LoadFailedBinding((LinearLayout) errorView);
                                                id = 2131297337;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                                                if (recyclerView != null) {
                                                    id = 2131297489;
                                                    View titleView = ViewFinder.findChildViewById(view, 2131297489);
                                                    if (titleView != null) {
                                                        ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                                        LinearLayout root = (LinearLayout) view;
                                                        viewBinding = new EditTextLayout(root, firstButton, secondButton,
                                                                actionLayout, emptyBinding, loadingBinding, errorBinding,
                                                                recyclerView, titleBar);
                                                        // The root passed here is the same view that the
                                                        // binding wraps.
                                                        setContentView(root);

                                                        new EventBusHelper().addListener(this);

                                                        StatusBarUtils.setTransparent(this);
                                                        StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                        // Read using the foreground activity from AppContext
                                                        // as the context. A missing key yields 2, which
                                                        // means the grid.
                                                        viewColumn = PrefUtils.getIntOrDefault(AppContext.getCurrentActivity(),
                                                                RemindUtils.labelViewColumnKey, 2);
                                                        ((ProfileBinding) viewBinding.titleBar).labelText.setText("分组标签");
                                                        ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setVisibility(View.VISIBLE);
                                                        ((ProfileBinding) viewBinding.titleBar).baseImage
                                                                .setImageResource(viewColumn == 2 ? 2131624112 : 2131624113);
                                                        ((ProfileBinding) viewBinding.titleBar).wrapperRelative
                                                                .setOnClickListener(new LabelListLayoutToggleListener(this));
                                                        ((ProfileBinding) viewBinding.titleBar).infoLayout
                                                                .setOnClickListener(new LabelListFinishListener(this));

                                                        labelAdapter = new LabelListAdapter();
                                                        ((SimpleItemAnimator) ((RecyclerView) viewBinding.recyclerView).getItemAnimator())
                                                                .setSupportsChangeAnimations(false);
                                                        ((RecyclerView) viewBinding.recyclerView).setLayoutManager(viewColumn == 2
                                                                ? new CustomGridLayoutManager(this)
                                                                : new LinearLayoutManager(this));
                                                        // 位移调整
                                                        ((RecyclerView) viewBinding.recyclerView).addItemDecoration(new GridSpacingDecoration());
                                                        ((RecyclerView) viewBinding.recyclerView).setAdapter(labelAdapter);
                                                        labelAdapter.setOnItemClickListener(new LabelListItemClickListener(this));

                                                        ((SimpleRowBinding) viewBinding.emptyLayout).subtitleText.setText("当前无分组标签");
                                                        ((SimpleRowBinding) viewBinding.emptyLayout).titleText.setText("创建");
                                                        viewBinding.manageText.setOnClickListener(new LabelListManageAction(this));
                                                        viewBinding.createText.setOnClickListener(new LabelCreatePopupAction(this));
                                                        ((SimpleRowBinding) viewBinding.emptyLayout).round
                                                                .setOnClickListener(new LabelListProxyClickListener(this));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when a view after the empty layout is missing.
                                        // Breaking out skips the empty-layout message, so the
                                        // outer throw names id instead; for example, a missing
                                        // loading view leaves id at the loading view's id.
                                        break findViews;
                                    }
                                }
                            }
                            // Reached only when one of the empty layout's three children is
                            // missing. The name is resolved through emptyView's resources.
                            String message = "Missing required view with ID: "
                                    .concat(emptyView.getResources().getResourceName(emptyChildId));
                            throw new NullPointerException(message);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the page returns to
        // the front, for example after another screen on top of it closes.
        loadLabels();
        // Page start and session timing are paired with the end and pause calls in onPause.
        MobclickAgent.onPageStart("标签首页");
        MobclickAgent.onResume(this);// 统计时长
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("标签首页");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onEvent(EventData eventData) {}

    /**
     * 加载标签的数据
     */
    public final void loadLabels() {
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).labelList(listRQ)
                .compose(RxUtils.rxSchedulerHelper())//线程调度
                .compose(RxUtils.handleResult())//结果判断
                .compose(bindToLifecycle())//内存管理
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onError(ApiException apiException) {
                        ((RelativeLayout) ((LoadingBinding) viewBinding.loadingLayout).root).setVisibility(View.GONE);
                        if (LabelListActivity.this.firstLoad) {
                            LabelListActivity.this.firstLoad = false;
                            // The status code is compared as a string. "399" shows the error
                            // layout, and any other code shows the exception message as a toast.
                            if (Objects.equals(apiException.getStatusCode(), "399")) {
                                ((LoadFailedBinding) viewBinding.errorLayout).getRoot().setVisibility(View.VISIBLE);
                            } else {
                                ToastUtils.showToast(apiException.getMessage());
                            }
                        }
                    }

                    @Override
                    public final void onNext(Object result) {
                        // A successful load always clears firstLoad and hides both the loading
                        // layout and the error layout.
                        List<LabelInfo> labels = (List<LabelInfo>) result;
                        LabelListActivity.this.firstLoad = false;
                        ((RelativeLayout) ((LoadingBinding) viewBinding.loadingLayout).root).setVisibility(View.GONE);
                        ((LoadFailedBinding) viewBinding.errorLayout).getRoot().setVisibility(View.GONE);
                        ((SimpleRowBinding) viewBinding.emptyLayout).getRoot()
                                .setVisibility(labels.size() > 0 ? View.GONE : View.VISIBLE);
                        viewBinding.actionLayout.setVisibility(labels.size() > 0 ? View.VISIBLE : View.GONE);
                        for (LabelInfo item : labels) {
                            // Each label is given the current column count before the adapter
                            // receives the list.
                            item.setViewColumn(viewColumn);
                        }
                        // Cached before the adapter is filled. LabelImportActivity reads this
                        // cache instead of loading the labels itself.
                        RemindUtils.instance.setLabels(labels);
                        labelAdapter.setList(labels);
                    }

                });
    }

}
