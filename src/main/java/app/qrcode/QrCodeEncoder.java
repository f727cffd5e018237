/*
 * Holds QR encoding hints and composes a logo onto the centre of a finished code bitmap.
 * encodeHints asks for UTF-8 text, error-correction level H and a margin of 0. addLogo draws the
 * source into a new ARGB_8888 bitmap, then draws the logo over its centre, scaled to one fifth of
 * the source width.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;

/**
 * 二维码相关操作
 */
public final class QrCodeEncoder {

    public static final EnumMap<EncodeHintType, Object> encodeHints = new EnumMap<>(EncodeHintType.class);

    static {
        encodeHints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H keeps the most redundancy QR allows, which helps a code stay readable under a
        // centred logo.
        encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//纠错等级
        encodeHints.put(EncodeHintType.MARGIN, 0);//边框余白
    }

    /**
     * 添加logo
     *
     * @param src  原始图片
     * @param logo logo图片
     * @return 合成后的图片，绘制失败时为null
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // Without a logo the source bitmap itself is returned, not a copy.
        if (logo == null) {
            return src;
        }
        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        //logo大小为图片的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        //加载原始bitmap
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            //将logo缩放
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            //将logo绘制到中心
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            //保存
            canvas.save();
            canvas.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A drawing failure returns null rather than a half-drawn image.
            bitmap = null;
        }
        return bitmap;
    }

}
