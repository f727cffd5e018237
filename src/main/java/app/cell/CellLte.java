package app.cell;

/**
 * An LTE cell: cell identity, physical cell id and tracking area code.
 */
public class CellLte extends CellBase {
    public int eci;
    public int pci;
    public int tac;
}
