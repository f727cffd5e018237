/*
 * Holds a wheel picker's rows in its own list; setData replaces the contents by copying the given
 * list, and the count and item reads go straight to that list.
 */
package wheel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a wheel picker.
 */
public class WheelAdapter<T> {
    public final List<T> data = new ArrayList<>();

    public void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }
}
