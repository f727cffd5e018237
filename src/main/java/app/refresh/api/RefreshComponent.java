/*
 * Contract for a pull-to-refresh part built on the SmartRefreshLayout kernel. It reports its view
 * and spinner style, takes colors, receives the kernel and sizes on initialization, follows drag
 * progress through onMoving and onReleased, and runs start, finish and end animations. As an
 * OnStateChangedListener it also receives state changes.
 */
package app.refresh.api;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

public interface RefreshComponent extends OnStateChangedListener {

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
