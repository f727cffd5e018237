/*
 * Renders the saveArea view into a white-backed bitmap at its current size and shares that image,
 * together with qrContent, to WeChat through RemindUtils.shareToWeChat.
 */
package app.qrcode.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

public final class ShareQrClickListener extends GuardedClickListener {
    private final MyQrCodeActivity activity;

    public ShareQrClickListener(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        // The view must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap qrBitmap = Bitmap.createBitmap(activity.binding.saveArea.getWidth(),
                activity.binding.saveArea.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(qrBitmap);
        // The canvas is filled white first, so transparent parts of the view come out white rather
        // than transparent in the shared image.
        cvs.drawColor(Color.WHITE);
        activity.binding.saveArea.draw(cvs);
        RemindUtils.shareToWeChat("加入小在乎成为好友", activity.qrContent, qrBitmap, false, null);
    }
}
