package app.cell;

/**
 * A WCDMA cell: location area code and cell id.
 */
public class CellWcdma extends CellBase {
    public int lac;
    public int cid;
}
