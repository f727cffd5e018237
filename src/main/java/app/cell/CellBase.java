package app.cell;

/**
 * One cell seen by the radio: when it was seen and its signal level. Two cells are equal when
 * CellStore.CellInfo.isSameCell counts them as the same cell.
 */
public class CellBase {
    public long time;
    public int signal;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CellBase && CellStore.CellInfo.isSameCell(this, (CellBase) obj);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }
}
