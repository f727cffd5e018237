/*
 * Rx helpers for the Retrofit calls. Scheduler transformers subscribe on the io pool and observe
 * on the Android main thread, and handleResult unwraps each BaseData response into its data or an
 * ApiException. Checked exceptions raised while unwrapping or emitting are rethrown unchecked
 * through sneakyThrow.
 */
package com.caltarel.remind.http;


import app.common.RemindUtils;
import app.friend2.MultiActionListener;
import com.caltarel.remind.bean.BaseRQ;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxUtils {

    public static ObservableSource observeOnMainThread(Observable o) {
        return observeOnMain(o);
    }

    private static Publisher io_mainFl(Flowable upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> rxFlSchedulerHelper() {
        return upstream -> io_mainFl(upstream);
    }

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> applySchedulers(upstream);
    }

    private static <T> Observable<T> createData(final T t) {
        Observable ret = Observable.create(new MultiActionListener(t, 4));
        return ret;
    };

    /**
     * Signs the request, then returns the API that sends it.
     */
    public static <T> T getApi(BaseRQ rq, Class<T> service) {
        // The sign is stored on rq now, so fields changed after this call are not covered by it.
        rq.setSign(RemindUtils.generateSign(rq));
        return RetrofitApiFactory.createApi(service);
    }

    public static void emitData(Object t, ObservableEmitter emitter) {
        try {
            // emitToSubscriber already routes an Exception from onNext to onError; only Errors and
            // whatever onError itself throws reach sneakyThrow.
            emitToSubscriber(t, emitter);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    private static void emitToSubscriber(Object t, ObservableEmitter emitter) throws Exception {
        try {
            // 1. 发射数据
            emitter.onNext(t);
            // 2. 发射完成事件 (skipped once disposed; the emitter is disposed after completing)
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }

    }

    public static <T> ObservableTransformer<BaseData<T>, T> handleResult() {
        // Only unwraps results, flatMapping each BaseData to its data or an error; threading comes
        // from rxSchedulerHelper composed before it, as UploadRemindManager does.
        return upstream -> observeOnMainThread(upstream);
    }

    public static Observable parseResult(BaseData result) {
        try {
            return resultToObservable(result);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    private static Observable resultToObservable(BaseData result) throws Exception {
        // Code 0000 is the only success; any other code, such as 1001 with its message, becomes an
        // ApiException error, and a null code throws NullPointerException inside flatMap, which
        // fails the stream.
        if (result.getReCode().equals("0000")) {
            return createData(result.getData());
        } else {
            ApiException exception = new ApiException(result.getReCode(), result.getReMsg());
            return Observable.error(exception);
        }
    }

    public static ObservableSource applySchedulers(Observable o) {
        return observableSchedulers(o);
    }

    private static ObservableSource observableSchedulers(Observable source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static ObservableSource observeOnMain(Observable source) {
        return source.flatMap(result -> parseResult((BaseData) result));
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        // The unchecked cast lets any Throwable, checked or not, leave without a throws clause;
        // the RuntimeException return type only lets callers write throw sneakyThrow(ex), since it
        // never returns.
        throw (T) ex;
    }
}
