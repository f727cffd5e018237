package app.cell;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell records collected since the last send. getCells hands them over and starts a new list.
 */
public final class CellSource {
    private static List<CellData> cells = new ArrayList<>();

    public static synchronized void add(CellData cell) {
        cells.add(cell);
    }

    public static synchronized List<CellData> getCells() {
        List<CellData> collected = cells;
        cells = new ArrayList<>();
        return collected;
    }
}
