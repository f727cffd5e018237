package app.cell;

/**
 * Filter of cell readings kept by the cell manager.
 */
public final class CellFilter {
}
