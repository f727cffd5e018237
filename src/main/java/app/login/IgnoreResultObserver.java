/*
 * Observer whose error and next handlers do nothing, used where neither a request's result nor its
 * failure is needed.
 */
package app.login;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class IgnoreResultObserver extends BaseObserver<Object> {

    @Override
    public final void onError(ApiException e) {
    }

    @Override
    public final void onNext(Object obj) {
    }
}
