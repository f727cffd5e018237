package com.caltarel.remind.http;

import app.geo.CoordinateConverter;

import app.friend2.MultiActionListener;

import bc.b_2;
import bc.k_2;

import java.util.Objects;

import rb.c_2;
import rb.e_2;
import rb.f_2;
import rb.h_2;
import rb.i_2;

import xb.a_2;

public class RxUtils {

    public static h_2 observeOnMainThread(e_2 o) {
        return observeOnMain(o);
    }

    private static ue.a_2 io_mainFl(rb.b_2 upstream) {
        rb.b_2 subscribed = upstream.a(hc.a_2.b);
        Objects.requireNonNull(sb.a_2.a, "scheduler == null");
        CoordinateConverter.verifyPositive(rb.b_2.a, "bufferSize");
        return new ac.e_2<>(subscribed);
    }

    public static <T> c_2<T, T> rxFlSchedulerHelper() {
        return com.google.firebase.c_2.c;
    }

    public static <T> i_2<T, T> rxSchedulerHelper() {
        return android.support.v4.media.b_2.a;
    }

    private static <T> e_2<T> createData(final T t) {
        e_2 ret = e_2.c(new MultiActionListener(t, 4));
        return ret;
    };

    /**
     * Checked exceptions from emitting are rethrown unchanged through sneakyThrow, so this method
     * needs no throws clause.
     */
    public static void emitData(Object t, f_2 emitter) {
        try {
            emitToSubscriber(t, emitter);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Emits exactly one value. Any exception raised along the way goes to the emitter's b instead
     * of propagating.
     */
    private static void emitToSubscriber(Object t, f_2 emitter) throws Exception {
        try {
            b_2.a_2 childEmitter = (b_2.a_2) emitter;
            // 1. 发射数据
            childEmitter.d(t);
            // 2. 发射完成事件
            if (!childEmitter.a()) {
                // Completion runs only when childEmitter.a() is false. wb.b_2.a is in finally, so
                // it runs even if onComplete throws.
                try {
                    childEmitter.a.onComplete();
                } finally {
                    wb.b_2.a(childEmitter);
                }
            }
        } catch (Exception e) {
            ((b_2.a_2)emitter).b(e);
        }

    }

    public static <T> i_2<BaseData<T>, T> handleResult() {
        return android.support.v4.media.a_2.a;
    }

    public static e_2 parseResult(BaseData result) {
        try {
            return resultToObservable(result);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Only reCode "0000" counts as success. Any other code gives an observable carrying an
     * ApiException with that code and message. A null reCode throws NullPointerException here.
     */
    private static e_2 resultToObservable(BaseData result) throws Exception {
        if (result.getReCode().equals("0000")) {
            return createData(result.getData());
        } else {
            ApiException exception = new ApiException(result.getReCode(), result.getReMsg());
            return new bc.e_2<>(new a_2.c_2<>(exception));
        }
    }

    public static h_2 applySchedulers(e_2 o) {
        return observableSchedulers(o);
    }

    private static h_2 observableSchedulers(e_2 source) {
        e_2 subscribed = source.g(hc.a_2.b);
        sb.b_2 scheduler = sb.a_2.a;
        Objects.requireNonNull(scheduler, "scheduler == null");
        int bufferSize = rb.b_2.a;
        CoordinateConverter.verifyPositive(bufferSize, "bufferSize");
        return new k_2<>(subscribed, scheduler, bufferSize);
    }

    private static h_2 observeOnMain(e_2 source) {
        return source.d(com.google.firebase.d.e);
    }

    /**
     * The cast is unchecked and erased, so ex is thrown as-is, checked or not. The return type
     * only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
