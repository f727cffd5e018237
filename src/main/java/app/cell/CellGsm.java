package app.cell;

/**
 * A GSM cell: location area code and cell id.
 */
public class CellGsm extends CellBase {
    public int lac;
    public int cid;
}
