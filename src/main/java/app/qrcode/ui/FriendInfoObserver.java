/*
 * Receives the friend lookup for an identifier scanned on CaptureActivity. On success it opens
 * QrCodeResultActivity with the result under the "data" extra and finishes the capture screen. On
 * failure it toasts the message and restarts scanning so the user can try again.
 */
package app.qrcode.ui;

import android.content.Intent;

import app.util.ToastUtils;

import com.caltarel.remind.activity.qrcode.CaptureActivity;
import com.caltarel.remind.activity.qrcode.QrCodeResultActivity;
import com.caltarel.remind.bean.friend.FriendInfoResult;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class FriendInfoObserver extends BaseObserver<FriendInfoResult> {
    private final CaptureActivity activity;
    private final String         identifier;

    public FriendInfoObserver(CaptureActivity activity, String identifier) {
        this.activity = activity;
        this.identifier = identifier;
    }

    @Override
    public void onNext(FriendInfoResult info) {
        activity.hideLoading();
        // The identifier is set from the constructor, so the result screen, and the apply request
        // built from its friendInfo, carry the scanned value.
        info.setIdentifier(identifier);
        Intent intent = new Intent(activity, QrCodeResultActivity.class);
        intent.putExtra("data", info);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(ApiException ex) {
        activity.hideLoading();
        ToastUtils.showToast(ex.getMessage());
        activity.restartScanning();
    }

}
