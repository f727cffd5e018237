package widget.scroll;

/**
 * One row of a picker: the text it shows.
 */
public class PickerItem {
    public final String text;

    public PickerItem(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
