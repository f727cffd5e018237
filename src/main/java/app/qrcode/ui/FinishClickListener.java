/*
 * Click listener that closes MyQrCodeActivity by calling finish on the activity given to its
 * constructor.
 */
package app.qrcode.ui;

import android.view.View;

import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

public final class FinishClickListener implements View.OnClickListener {
    private final MyQrCodeActivity activity;

    public FinishClickListener(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
