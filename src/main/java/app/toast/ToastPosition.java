/*
 * Where a toast is anchored on screen: top, center or bottom.
 */
package app.toast;

public enum ToastPosition {
    TOP,
    CENTER,
    BOTTOM
}
