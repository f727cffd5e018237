/*
 * Keeps cell readings. CellInfo holds a radio type, an operator, main and inter cells and two
 * lists, with reset to clear it in place and isSameCell to compare two cells by the identifiers of
 * their technology. The store itself keeps a bounded list of recent cells, filled through addCell.
 */
package app.cell;

import java.util.ArrayList;

public final class CellStore {
    public CellLocation cellLocation;

    public static final class CellInfo {
        public byte radio;
        public String operator;
        public CellBase mainCell;
        public CellBase mainOldInterCell;
        public CellBase mainNewInterCell;
        public ArrayList cells = new ArrayList();
        public ArrayList historyMainCellList = new ArrayList();

        public final String toString() {
            StringBuilder builder = new StringBuilder("CellInfo{radio=");
            builder.append((int) this.radio);
            builder.append(", operator='");
            builder.append(this.operator).append('\'').append(", mainCell=");
            builder.append(this.mainCell);
            builder.append(", mainOldInterCell=");
            builder.append(this.mainOldInterCell);
            builder.append(", mainNewInterCell=");
            builder.append(this.mainNewInterCell);
            builder.append(", cells=");
            builder.append(this.cells);
            builder.append(", historyMainCellList=");
            builder.append(this.historyMainCellList);
            builder.append('}');
            return builder.toString();
        }

        /**
         * Two nulls count as the same cell and one null as different. Otherwise both cells must be
         * one kind, matched on GSM lac and cid, LTE eci, pci and tac, CDMA sid and nid, or WCDMA
         * lac and cid. Any other pairing returns false.
         */
        public static boolean isSameCell(CellBase first, CellBase second) {
            if ((first == null) || (second == null)) {
                return (first == null) == (second == null);
            }
            if ((first instanceof CellGsm) && ((second instanceof CellGsm))) {
                CellGsm gsm1 = (CellGsm) first;
                CellGsm gsm2 = (CellGsm) second;
                if ((gsm1.lac == gsm2.lac) && (gsm1.cid == gsm2.cid)) {
                    return true;
                }
                return false;
            }
            if ((first instanceof CellLte)) {
                if ((second instanceof CellLte)) {
                    CellLte lte1 = (CellLte) first;
                    CellLte lte2 = (CellLte) second;
                    if ((lte1.eci == lte2.eci) && (lte1.pci == lte2.pci) && (lte1.tac == lte2.tac)) {
                        return true;
                    }
                    return false;
                }
            }
            if ((first instanceof CellCdma)) {
                if ((second instanceof CellCdma)) {
                    CellCdma cdma1 = (CellCdma) first;
                    CellCdma cdma2 = (CellCdma) second;
                    if ((cdma1.sid == cdma2.sid) && (cdma1.nid == cdma2.nid)) {
                        return true;
                    }
                    return false;
                }
            }
            if (!((first instanceof CellWcdma)) || !((second instanceof CellWcdma))) {
                return false;
            }
            CellWcdma wcdma1 = (CellWcdma) first;
            CellWcdma wcdma2 = (CellWcdma) second;
            if ((wcdma1.lac == wcdma2.lac) && (wcdma1.cid == wcdma2.cid)) {
                return true;
            }
            return false;
        }

        /**
         * Clears in place: operator becomes empty rather than null, and both lists are emptied,
         * not replaced, so holders of those lists see them empty.
         */
        public final void reset() {
            this.radio = 0;
            this.operator = "";
            this.mainCell = null;
            this.mainOldInterCell = null;
            this.mainNewInterCell = null;
            this.cells.clear();
            this.historyMainCellList.clear();
        }
    }

    public CellInfo cellInfo = new CellInfo();
    public CellBase mainCell;
    public CellBase mainInterCell;
    /**
     * Capacity 3 matches the bound that addCell keeps.
     */
    public final ArrayList cellList = new ArrayList(3);

    // Holds up to three cells; when full, a newer cell replaces the oldest one.
    public final void addCell(CellBase cell) {
        // A cell equal to an existing entry is never added. That entry takes the new time and
        // signal only when the signal differs.
        int k = this.cellList.size();
        if (k != 0) {
            long l = Long.MAX_VALUE;
            int i = 0;
            int j = -1;
            int m;
            while (true) {
                m = j;
                if (i < k) {
                    CellBase existing = (CellBase) this.cellList.get(i);
                    if (!cell.equals(existing)) {
                        // l tracks the earliest time and j its index. On a tie the later index
                        // wins, since equality moves j again.
                        l = Math.min(l, existing.time);
                        if (l == existing.time) {
                            j = i;
                        }
                    } else {
                        m = -1;
                        int signal = cell.signal;
                        if (signal != existing.signal) {
                            existing.time = cell.time;
                            existing.signal = signal;
                        }
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            // m is -1 after a match and otherwise the index of the oldest entry.
            if (m < 0) {
                return;
            }
            if (k >= 3) {
                // A full list takes only a cell newer than its oldest entry. For times 5, 3, 8, a
                // new cell at 6 replaces the entry at 3, giving 5, 8, 6; a new cell at 3 or 2 is
                // dropped.
                if ((cell.time <= l) || (m >= k)) {
                    return;
                }
                this.cellList.remove(m);
                this.cellList.add(cell);
                return;
            }
        }
        this.cellList.add(cell);
    }
}
