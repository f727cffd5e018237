package app.cell;

/**
 * Cache of cell lookups kept by the cell manager.
 */
public final class CellCache {
}
