/*
 * Ignores every successful response; an error only has its stack trace printed, and the user sees
 * nothing.
 */
package app.friends;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class SilentObserver extends BaseObserver<Object> {

    @Override
    public final void onError(ApiException throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void onNext(Object response) {
    }
}
