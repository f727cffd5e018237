package app.cell;

/**
 * A CDMA cell: system id and network id.
 */
public class CellCdma extends CellBase {
    public int sid;
    public int nid;
}
