/*
 * Draws the drawable into a Bitmap when it is not already one, writes it as a PNG at path, then
 * posts that same bitmap to the image view, which gets it even when the write fails.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a loaded image to the cache path as a PNG, off the main thread, and then shows it in the
 * image view on the view's own thread.
 */
public final class ImageSaveTask implements Runnable {
    public final Drawable drawable;
    public final String path;
    public final ImageView imageView;

    public ImageSaveTask(Drawable drawable, String path, ImageView imageView) {
        this.drawable = drawable;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, so each side is clamped to 1 pixel.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Bitmap shown = bitmap;
        // The view may only be changed on its own thread, so the call is posted there.
        imageView.post(() -> imageView.setImageBitmap(shown));
    }
}
