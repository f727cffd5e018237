/*
 * Renders a view onto a white-filled bitmap and writes it as a JPEG at quality 90 into the app's
 * pictures directory under a timestamped name. It then broadcasts a media scan for the file. It
 * returns the absolute path, or an empty string when storage is not mounted or any step inside the
 * try throws.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import app.common.RemindUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public final class PhotoSaveUtils {
    public static String saveViewAsImage(View view, Context context) {
        //获得view为图片做缓存bitmap
        view.setDrawingCacheEnabled(true);
        // 1 << 20 equals View.DRAWING_CACHE_QUALITY_HIGH.
        view.setDrawingCacheQuality(1 << 20);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        /**把一个View转换成图片*/
        Bitmap cacheBit = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        // 把一个View转换为图片
        Canvas canvas = new Canvas(cacheBit);
        // JPEG has no alpha, so filling the bitmap white first gives transparent parts of the view
        // a white background. The view must already be laid out, because a zero width or height
        // makes createBitmap throw before the try block.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        String result;
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new Exception("创建文件失败!");
            }
            File dirFile = new File(RemindUtils.picturesDir);
            if (dirFile.exists()) {
                dirFile.isDirectory();
            } else {
                dirFile.mkdirs();
            }
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Millisecond timestamps keep file names distinct unless two saves land in the same
            // millisecond.
            File file = new File(RemindUtils.picturesDir, "Photo_" + currentTime + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            // If compress or flush throws, saved stays false. The finally block then deletes the
            // partial file before the exception reaches the outer catch.
            boolean saved = false;
            try {
                // 保存图片
                result = file.getAbsolutePath();
                cacheBit.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                saved = true;
            } finally {
                out.close();
                if (!saved) {
                    file.delete();
                }
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + result)));//发送广播通知更新相册
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        view.destroyDrawingCache();
        return result;
    }
}
