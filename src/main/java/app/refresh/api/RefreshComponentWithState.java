/*
 * Refresh component that is also told when loading more finishes, along with whether it succeeded.
 */
package app.refresh.api;

public interface RefreshComponentWithState extends RefreshComponent {
  boolean onLoadMoreFinished(boolean success);
}
