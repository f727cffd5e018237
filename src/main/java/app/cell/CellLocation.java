package app.cell;

/**
 * A location fixed from the cells seen.
 */
public final class CellLocation {
}
