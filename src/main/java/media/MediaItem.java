package media;

import java.io.Serializable;

/**
 * One picture or video from the device's media store, as the image picker lists and returns it:
 * its file path and, for a video, its length in milliseconds (0 for a picture).
 */
public class MediaItem implements Serializable {
    public String path;
    public long duration;
}
