package scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picked picture for QR decoding, scaled down so that its height is about 400 px.
 */
public final class QrBitmapUtils {

    /**
     * Returns null when the file cannot be read as a picture.
     */
    public static Bitmap decodeFile(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = options.outHeight / 400;
            options.inSampleSize = sampleSize <= 0 ? 1 : sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
