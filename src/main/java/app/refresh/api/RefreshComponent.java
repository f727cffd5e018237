package app.refresh.api;

import android.view.View;

import listener.StateListener;
import style.SpinnerStyle;

/**
 * Because this extends StateListener, implementers receive its state callbacks as well as the drag
 * and animator calls below.
 */
public interface RefreshComponent extends StateListener {

  SpinnerStyle getSpinnerStyle();

  View getView();

  void setPrimaryColors(int... colors);

  void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

  void onMoving(float percent, int offset, int height);

  void onReleased(boolean moving, float percent, int offset, int height, int maxDragHeight);

  void onStartAnimator(LayoutProvider layout, int height, int maxDragHeight);

  int onFinish(LayoutProvider layout, boolean success);

  void onEndAnimator(LayoutProvider layout, int height, int maxDragHeight);

  boolean isSupported();
}
