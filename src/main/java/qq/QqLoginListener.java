package qq;

import com.caltarel.remind.bean.EventData;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.event.EventBusHelper;
import app.util.ToastUtils;

/**
 * QQ sign-in result: the answer (with access_token) goes to MainActivity as event 29, which
 * finishes the login on the server.
 */
public final class QqLoginListener implements IUiListener {

    @Override
    public final void onComplete(Object response) {
        if (response instanceof JSONObject) {
            new EventBusHelper().dispatch(new EventData(29, response));
        }
    }

    @Override
    public final void onError(UiError error) {
        ToastUtils.showToast(error.errorMessage);
    }

    @Override
    public final void onCancel() {
    }
}
