/*
 * Subscriber for the emoji send request that ignores a successful result and only prints the stack
 * trace of an ApiException.
 */
package app.friend.emoji;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class EmojiSendObserver extends BaseObserver<Object> {
    public EmojiSendObserver() {
    }

    @Override
    public final void onError(ApiException e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object obj) {
    }
}
