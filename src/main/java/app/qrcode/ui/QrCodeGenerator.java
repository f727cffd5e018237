/*
 * Builds the QR bitmap for MyQrCodeActivity off the calling thread. A worker thread first has the
 * UI thread snapshot the avatar view into a bitmap and waits on a latch until that is done. It
 * then encodes qrContent with ZXing as a square 258 dp across, paints the modules black on white,
 * and overlays the avatar through QrCodeEncoder.addLogo. The result, or null after any encoding
 * failure, is stored in activity.qrBitmap, and message 1 is sent to qrHandler.
 */
package app.qrcode.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.screen.ScreenUtil;
import app.qrcode.QrCodeEncoder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

import java.util.EnumMap;
import java.util.concurrent.CountDownLatch;

public final class QrCodeGenerator implements Runnable {

    private final MyQrCodeActivity activity;

    public QrCodeGenerator(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run() only starts this thread and returns at once, so the caller is never blocked by
        // encoding.
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap[] icon = new Bitmap[1];
                final CountDownLatch latch = new CountDownLatch(1);
                // View drawing-cache calls belong on the UI thread, so the snapshot is posted
                // there while the worker waits.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            View view = activity.binding.avatarView;
                            view.clearFocus();
                            view.setPressed(false);
                            boolean willNotCache = view.willNotCacheDrawing();
                            // Caching is forced on temporarily. The original flag and background
                            // colour are restored afterwards, leaving the view's settings as they
                            // were.
                            view.setWillNotCacheDrawing(false);
                            // Reset the drawing cache background color to fully transparent for the
                            // duration of this operation
                            int color = view.getDrawingCacheBackgroundColor();
                            view.setDrawingCacheBackgroundColor(0);
                            // A cache built with a non-zero background colour is destroyed first,
                            // so the rebuild uses the transparent background.
                            if (color != 0) {
                                view.destroyDrawingCache();
                            }
                            view.buildDrawingCache();
                            Bitmap cacheBitmap = view.getDrawingCache();
                            if (cacheBitmap != null) {
                                // The bitmap is copied because the drawing cache is destroyed
                                // next, and the copy stays valid after that.
                                icon[0] = Bitmap.createBitmap(cacheBitmap);
                                view.destroyDrawingCache();
                            }
                            view.setWillNotCacheDrawing(willNotCache);
                            view.setDrawingCacheBackgroundColor(color);
                        } finally {
                            // Counting down in finally releases the worker even if the snapshot
                            // throws; otherwise await would block forever.
                            latch.countDown();
                        }
                    }
                });
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // On interrupt the flag is restored and generation continues, with icon[0]
                    // possibly still null.
                    Thread.currentThread().interrupt();
                }
                Bitmap iconBitmap = icon[0];
                String content = activity.qrContent;
                // At a density of 3 this is 774 px, so the pixel array holds 774 × 774 = 599,076
                // ints.
                int size = ScreenUtil.dpToPx(activity, 258.0F);
                EnumMap hints = QrCodeEncoder.encodeHints;
                Bitmap bitmap = null;
                try {
                    BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                            QrCodeEncoder.encodeHints);
                    int[] pixels = new int[size * size];
                    for (int y = 0; y < size; y++) {
                        for (int x = 0; x < size; x++) {
                            // Pixels are stored row-major: module (x, y) lands at y * size + x,
                            // which matches setPixels with a stride of size.
                            if (matrix.get(x, y)) {
                                pixels[y * size + x] = Color.BLACK;
                            } else {
                                pixels[y * size + x] = Color.WHITE;
                            }
                        }
                    }
                    Bitmap qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                    qrBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
                    bitmap = QrCodeEncoder.addLogo(qrBitmap, iconBitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                activity.qrBitmap = bitmap;
                // Message 1 is sent whether or not encoding succeeded, so the handler must cope
                // with a null qrBitmap.
                activity.qrHandler.sendEmptyMessage(1);
            }
        }).start();
    }
}
