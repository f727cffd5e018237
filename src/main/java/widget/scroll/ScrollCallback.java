/*
 * Receives a picker value update and whether the user caused it.
 */
package widget.scroll;

public interface ScrollCallback<T> {
    
    public abstract void onUpdate(TimePicker<T> progressView, int dutyType, T scrollValue, boolean fromUser);
}
