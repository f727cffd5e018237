/*
 * Handler that shows MyQrCodeActivity's qrBitmap in its qrImageView whenever any message arrives;
 * the message content is ignored.
 */
package com.caltarel.remind.activity.qrcode;

import android.os.Handler;
import android.os.Message;

/**
 * ================================================
 *
 * 刷新二维码 handler
 * 
 * ================================================
 */
public final class QrImageHandler extends Handler {
    
    private final MyQrCodeActivity activity;
    
    public QrImageHandler(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null bitmap leaves the current image unchanged.
        if (activity.qrBitmap != null) {
            activity.binding.qrImageView.setImageBitmap(activity.qrBitmap);
        }
    }
}
