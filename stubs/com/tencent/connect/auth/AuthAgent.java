// Stand-in for the QQ Open SDK's com.tencent.connect.auth.AuthAgent (QQ sign-in needs the QQ app).
package com.tencent.connect.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Runs QQ sign-in: the listener is kept under request code 11101 (for onActivityResult) and gets,
 * on the main thread, the result a test set on Tencent, or an error (-6) when QQ is not there.
 */
public final class AuthAgent {
    public static final int REQUEST_LOGIN = 11101;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void doLogin(Activity activity, IUiListener listener) {
        UIListenerManager.getInstance().setListenerWithRequestCode(REQUEST_LOGIN, listener);
        JSONObject result = Tencent.getTestLoginResult();
        UiError error = Tencent.getTestLoginError();
        handler.post(() -> {
            // The answer is in, so nothing waits under the request code any more.
            UIListenerManager.getInstance().getListenerWithRequestCode(REQUEST_LOGIN);
            if (result != null) listener.onComplete(result);
            else listener.onError(error != null ? error : new UiError(-6, "QQ is not installed", null));
        });
    }
}
