/*
 * Click listener that closes the QrCodeResultActivity result screen by finishing the activity
 * passed to its constructor.
 */
package app.qrcode.ui;

import android.view.View;

import com.caltarel.remind.activity.qrcode.QrCodeResultActivity;

public final class FinishResultListener implements View.OnClickListener {
    private final QrCodeResultActivity activity;

    public FinishResultListener(QrCodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
