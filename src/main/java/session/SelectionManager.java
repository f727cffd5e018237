package session;

import media.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items selected in the picker, matched by file path. Selecting beyond the session's maximum
 * drops the oldest selection; with a maximum of 1 a new pick replaces the old one.
 */
public final class SelectionManager {
    private static final SelectionManager instance = new SelectionManager();

    public static SelectionManager getInstance() {
        return instance;
    }

    public List<MediaItem> getSelected() {
        return ImagePickerSession.getInstance().selectedItems;
    }

    public boolean isSelected(MediaItem item) {
        return indexOf(item) >= 0;
    }

    public void add(MediaItem item) {
        List<MediaItem> selected = getSelected();
        if (isSelected(item)) {
            return;
        }
        int max = Math.max(1, ImagePickerSession.getInstance().maxCount);
        while (selected.size() >= max) {
            selected.remove(0);
        }
        selected.add(item);
    }

    public void remove(MediaItem item) {
        int index = indexOf(item);
        if (index >= 0) {
            getSelected().remove(index);
        }
    }

    private int indexOf(MediaItem item) {
        List<MediaItem> selected = getSelected();
        for (int i = 0; i < selected.size(); i++) {
            String path = selected.get(i).path;
            if (path != null && path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }
}
