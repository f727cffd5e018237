/*
 * Exposes a ViewGroup; it is passed to the refresh component's animation and finish callbacks.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface LayoutProvider {
  ViewGroup getLayout();
}
