package media;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the image picker: its name, the path of its cover picture and its media.
 */
public class ImageFolder {
    public String name;
    public String cover;
    public List<MediaItem> images = new ArrayList<>();
}
