package pick;

import media.MediaItem;

/**
 * Told which media item was picked from the picker's list.
 */
public interface PickListener {
    void onPick(MediaItem item);
}
