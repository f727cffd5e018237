/*
 * Sends reminders to the server one at a time from a background queue. upload adds a
 * RealmRemindModel and starts a worker thread if none runs, and the worker sends each model as a
 * modify or a create request. A request that fails with status -1 is queued again through upload
 * after ten seconds.
 */
package com.caltarel.remind.http;

import android.os.Handler;
import android.os.Looper;

import app.common.RemindUtils;

import com.caltarel.remind.database.RealmRemindModel;

import io.realm.Realm;

import java.util.Collections;
import java.util.LinkedList;

import remind.data.AppContextProvider;

/**
 * 添加日程 云端更新
 */
public class UploadRemindManager {
    private static UploadRemindManager instance;
    private static final long RETRY_DELAY_MS = 10000;
    private LinkedList<RealmRemindModel> queue;
    /**
     * Read and written under the queue lock, so at most one worker drains the queue.
     */
    private boolean isRunning;
    private Realm realm;

    private UploadRemindManager() {
        queue = new LinkedList<>();
        isRunning = false;
        realm = AppContextProvider.getRealm();
    }

    public static synchronized UploadRemindManager getInstance() {
        if (instance == null) {
            instance = new UploadRemindManager();
        }
        return instance;
    }

    /**
     * The worker does not wait for answers: subscribe returns at once because the call runs on the
     * io pool, so the queue empties quickly and responses arrive later on the main thread.
     */
    private void processQueue() {
        while (true) {
            synchronized (queue) {
                if (!queue.isEmpty()) {
                    RealmRemindModel data = queue.poll();
                    // isUpdate chooses modifyRemind, otherwise createRemind. Both pass a
                    // one-element list with RemindUtils.currentLogin's id, read when the item is
                    // sent, so a null currentLogin throws here.
                    if (data.isUpdate()) {
                        RetrofitApiFactory.createApi(BaseApi.class)
                                .modifyRemind(RemindUtils.toFriendRemindRQ(data, Collections.singletonList(RemindUtils.currentLogin.getId())))
                                .compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult())
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onError(ApiException ex) {
                                        ex.printStackTrace();
                                        retryLater(ex, data);
                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                    }else {
                        RetrofitApiFactory.createApi(BaseApi.class)
                                .createRemind(RemindUtils.toFriendRemindRQ(data, Collections.singletonList(RemindUtils.currentLogin.getId())))
                                .compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult())
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onError(ApiException ex) {
                                        ex.printStackTrace();
                                        retryLater(ex, data);
                                    }

                                    @Override
                                    public void onNext(Object o) {

                                    }
                                });
                    }

                } else {
                    // Cleared in the same locked step that finds the queue empty, so an upload
                    // arriving right after starts a new worker instead of being left queued.
                    isRunning = false;
                    break;
                }
            }
        }
    }

    /**
     * A request that got no answer (code "-1") is queued again after RETRY_DELAY_MS; one that the
     * server refused is not.
     */
    private void retryLater(ApiException ex, RealmRemindModel data) {
        if ("-1".equals(ex.getStatusCode())) {
            // The main-thread handler holds the retry for RETRY_DELAY_MS (10 s), then upload puts
            // the model at the back of the queue; there is no retry limit, so while answers keep
            // failing with -1 it is sent again every ten seconds.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    upload(data);
                }
            }, RETRY_DELAY_MS);
        }
    }

    public void upload(RealmRemindModel data) {
        synchronized (queue) {
            queue.offer(data);
            if (!isRunning) {
                isRunning = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        processQueue();
                    }
                }).start();
            }
        }
    }

}
