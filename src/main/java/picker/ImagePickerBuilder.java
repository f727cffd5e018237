/*
 * Fluent front over the shared ImagePickerSession. getInstance resets the session and the setters
 * write straight into it. start then launches ImagePickerActivity, which reads those settings, so
 * getInstance must come first or an earlier pick's settings remain.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

import com.caltarel.remind.http.GlideLoader;
import com.xzh.imagepicker.activity.ImagePickerActivity;

import session.ImagePickerSession;

import java.util.ArrayList;

/**
 * Sets up an image pick and opens the picker screen. The picked items come back to the starting
 * activity's onActivityResult under "selectItems".
 */
public final class ImagePickerBuilder {
    public static final ImagePickerBuilder instance = new ImagePickerBuilder();

    public static ImagePickerBuilder getInstance() {
        // Defaults are restored here and not in a constructor, so using the static instance
        // directly skips the reset; the image loader is not reset at all.
        ImagePickerSession session = ImagePickerSession.getInstance();
        session.title = null;
        session.showCamera = false;
        session.showVideo = false;
        session.selectMode = 0;
        session.maxCount = 1;
        // A fresh list keeps the previous pick's selections from showing as already chosen.
        session.selectedItems = new ArrayList<>();
        return instance;
    }

    public ImagePickerBuilder setTitle(String title) {
        ImagePickerSession.getInstance().title = title;
        return this;
    }

    public ImagePickerBuilder showCamera() {
        ImagePickerSession.getInstance().showCamera = true;
        return this;
    }

    /** Lists pictures only, without videos. */
    public ImagePickerBuilder showImage() {
        ImagePickerSession.getInstance().showVideo = false;
        return this;
    }

    /** Images are toggled in the grid instead of opening the preview. */
    public ImagePickerBuilder setMultiMode() {
        // Mode 1 is the grid-toggle mode; getInstance's default of 0 opens the preview.
        return setPickMode(1);
    }

    public ImagePickerBuilder setPickMode(int mode) {
        ImagePickerSession.getInstance().selectMode = mode;
        return this;
    }

    public ImagePickerBuilder setMaxCount(int maxCount) {
        ImagePickerSession.getInstance().maxCount = maxCount;
        return this;
    }

    public ImagePickerBuilder setImageLoader(GlideLoader loader) {
        ImagePickerSession.getInstance().imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // The intent carries no extras; every setting reaches the picker only through the session.
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
