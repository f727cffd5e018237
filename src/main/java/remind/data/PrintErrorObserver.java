/*
 * Observer that ignores every successful result and only prints the stack trace of an ApiException
 * it receives.
 */
package remind.data;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class PrintErrorObserver extends BaseObserver<Object> {
    @Override
    public final void onNext(Object obj) {
    }

    @Override // com.caltarel.remind.http.BaseObserver
    public final void onError(ApiException apiException) {
        apiException.printStackTrace();
    }
}
