/*
 * Two constants naming an update's source: drawing or the adapter.
 */
package app.enums;

public enum UpdateSource {
    DRAW,
    ADAPTER
}
