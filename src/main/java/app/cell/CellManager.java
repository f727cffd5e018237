/*
 * Bundles the cell store, filter and cache created by the constructor with the current and
 * previous cell locations. It also holds a static lock object and a volatile instance field.
 * CellState groups one reading of cells and neighbours with its radio type, operator, timestamps
 * and change flag.
 */
package app.cell;

import java.util.ArrayList;

public final class CellManager {
    public static Object LOCK = new Object();
    public static volatile CellManager instance;
    public CellCache cellCache;
    public CellFilter cellFilter;
    public CellStore cellStore;
    public CellLocation location = new CellLocation();
    /**
     * Starts null, while location starts as a new CellLocation.
     */
    public CellLocation lastLocation;

    public static final class CellState {
        public ArrayList cells;
        public byte radioType;
        public ArrayList neighbours;
        public boolean valid;
        public CellLocation location = null;
        public long firstTime = 0;
        public long lastTime = 0;
        public long updateTime = 0;
        public boolean changed = false;
        public String operator;
    }

    public CellManager() {
        this.cellStore = new CellStore();
        this.cellFilter = new CellFilter();
        this.cellCache = new CellCache();
    }
}
