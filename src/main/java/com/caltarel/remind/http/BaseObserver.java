package com.caltarel.remind.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Forwards each value to onNext and every error, as an ApiException, to onError(ApiException).
 * An HTTP error keeps its status code; any other failure gets code "-1".
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onNext(T t);

    public abstract void onError(ApiException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
            return;
        }
        String code = e instanceof HttpException ? String.valueOf(((HttpException) e).code()) : "-1";
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        onError(new ApiException(code, message));
    }

    @Override
    public void onComplete() {
    }
}
