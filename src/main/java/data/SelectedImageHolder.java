package data;

import media.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The image list the picker's preview pages through; the grid hands over its own list.
 */
public final class SelectedImageHolder {
    private static final SelectedImageHolder instance = new SelectedImageHolder();

    public List<MediaItem> images = new ArrayList<>();

    public static SelectedImageHolder getInstance() {
        return instance;
    }
}
