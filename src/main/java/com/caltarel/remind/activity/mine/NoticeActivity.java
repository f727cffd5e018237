/*
 * Lists the user's notices and marks one as read when event 51 arrives. onCreate checks three
 * required views, registers on the event bus, and sets up NoticeAdapter in a RecyclerView with an
 * item click listener. It then calls loadNotices, which sends a default ListRQ and puts the
 * returned list into the adapter. On event 51 the item at position is marked read and written back
 * to the adapter. position is public and no method here assigns it, so it must hold the right
 * index before event 51 is handled. onDestroy unregisters from the bus.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.ProfileBinding;
import app.view.helper.SpacingDecoration;
import settings.NoticeItemClickListener;
import settings.ReturnClickListener;
import app.statusbar.StatusBarUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.NoticeInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.ui.binding.PopupDateSelectBinding;

import java.util.Collection;

import notice.NoticeAdapter;

public class NoticeActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_VALUE = 0x0;
    public PopupDateSelectBinding binding;
    /**
     * Index into the adapter's data of the notice that event 51 marks as read.
     */
    public Integer position;
    public NoticeAdapter adapter;
    /**
     * Empty view carrying the "no notices" text; it is attached to the adapter only in loadNotices
     * callbacks.
     */
    public View emptyView;

    @Override
    public final void onEvent(EventData messageEvent) {
        if (messageEvent.getEventId() == 51) {
            // Returns when the list is missing or position is past its end; for example, position
            // 3 with 3 items is skipped.
            if (adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            NoticeInfo info = (NoticeInfo) adapter.getData().get(position);
            info.setIsRead(1);
            // setData replaces the item at that index, so the row is redrawn with its read state.
            adapter.setData(position, info);
        }
    }

    public final void loadNotices() {
        // The request is built with default fields and given both to RxUtils.getApi and to
        // noticeList. No handleResult transformer is applied, so onNext receives a BaseData and
        // unwraps getData itself.
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).noticeList(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(bindToLifecycle()).subscribe(new BaseObserver() {

            @Override
            public final void onError(ApiException e) {
                e.printStackTrace();
                ToastUtils.showToast(e.getMessage());
                // On failure the inflated empty view replaces the layout id set in onCreate, so
                // the "no notices" text is shown.
                adapter.setEmptyView(emptyView);
            }

            @Override
            public final void onNext(Object o) {
                BaseData result = (BaseData) o;
                // The empty view is set before the list, so an empty result shows the "no notices"
                // text.
                adapter.setEmptyView(emptyView);
                adapter.setList((Collection) result.getData());
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492962, null, false);
        // id of the view that was looked up last; reported if it is missing
        int missingId = 2131296808;
        TextView actionText = (TextView) ViewFinder.findChildViewById(rootView, 2131296808);
        if (actionText != null) {
            missingId = 2131297337;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, 2131297337);
            if (recyclerView != null) {
                missingId = 2131297489;
                View titleView = ViewFinder.findChildViewById(rootView, 2131297489);
                if (titleView != null) {
                    ProfileBinding titleBar = ProfileBinding.bind(titleView);
                    binding = new PopupDateSelectBinding((LinearLayout) rootView, actionText, recyclerView, titleBar, 2);
                    setContentView(binding.getRoot());
                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                    new EventBusHelper().addListener(this);
                    adapter = new NoticeAdapter();
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                    ((RecyclerView) binding.recyclerView).addItemDecoration(new SpacingDecoration(25, true));
                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                    // The inflated emptyView is only prepared here; until a request finishes, the
                    // adapter uses the layout id passed to setEmptyView below.
                    emptyView = LayoutInflater.from(this).inflate(2131493112, null);
                    TextView t1 = emptyView.findViewById(2131297552);
                    t1.setText("没有通知哦~");
                    adapter.setEmptyView(2131493146);
                    adapter.setOnItemClickListener(new NoticeItemClickListener(this));
                    ((ProfileBinding) binding.titleBar).labelText.setText("通知");
                    ((ProfileBinding) binding.titleBar).infoLayout.setOnClickListener(new ReturnClickListener(this));
                    ((TextView) binding.actionText).setOnClickListener(new DispatchingClickListener(this, 10));
                    loadNotices();
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }
}
