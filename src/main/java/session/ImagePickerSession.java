package session;

import com.caltarel.remind.http.GlideLoader;

import media.MediaItem;

import java.util.ArrayList;

/**
 * The settings of the current image pick, filled by ImagePickerBuilder and read by the picker
 * screen: title, whether the camera and videos are offered, the select mode (1 toggles images in
 * the grid, 0 opens the preview), the most items that may be picked and the image loader. Items
 * picked before are passed in through selectedItems.
 */
public final class ImagePickerSession {
    private static final ImagePickerSession instance = new ImagePickerSession();

    public String title;
    public boolean showCamera;
    public boolean showVideo;
    public int selectMode;
    public int maxCount = 1;
    public GlideLoader imageLoader;
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    public static ImagePickerSession getInstance() {
        return instance;
    }

    public GlideLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = new GlideLoader();
        }
        return imageLoader;
    }
}
