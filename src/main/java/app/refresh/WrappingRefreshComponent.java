package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.refresh.api.LayoutProvider;
import api.RefreshComponent;
import app.refresh.api.RefreshComponentWithState;
import api.RefreshFooter;
import api.RefreshKernel;
import listener.RefreshStateListener;
import style.RefreshState;
import style.SpinnerStyle;

/**
 * Turns any view into a RefreshComponent. Calls are forwarded only when the wrapped view is itself
 * a RefreshComponent other than this object; otherwise they do nothing or fall back.
 */
public abstract class WrappingRefreshComponent extends RelativeLayout implements RefreshComponent {
    public View wrappedView;
    public RefreshComponent wrappedComponent;
    public SpinnerStyle spinnerStyle;


    public WrappingRefreshComponent(View wrapped) {
        super(wrapped.getContext(), null, 0);
        RefreshComponent component = null;
        if (wrapped instanceof RefreshComponent) {
            component = (RefreshComponent) wrapped;
        }
        this.wrappedView = wrapped;
        this.wrappedComponent = component;

        // In either pairing of RefreshComponentWithState and RefreshFooter, a wrapped footer using
        // SCALE style is flipped with scaleY -1.
        if (this instanceof RefreshComponentWithState && component instanceof RefreshFooter && component.getSpinnerStyle() == SpinnerStyle.SCALE) {
            component.getView().setScaleY(-1);
        } else if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshComponentWithState && wrappedComponent.getSpinnerStyle() == SpinnerStyle.SCALE) {
            component.getView().setScaleY(-1);
        }
    }


    /**
     * The XML constructor leaves wrappedView and wrappedComponent null, so getView returns this
     * and every forward is skipped.
     */
    public WrappingRefreshComponent(Context context, AttributeSet attrs) {
        super(context, attrs,0);
    }

    @Override
    public View getView() {
        return wrappedView == null ? this : wrappedView;
    }


    @SuppressLint("RestrictedApi")
    public final boolean setNestedScrollEnabled(boolean enabled) {
        // Returns false unless the wrapped component is a RefreshComponentWithState; otherwise
        // returns its onLoadMoreFinished result.
        return wrappedComponent instanceof RefreshComponentWithState && ((RefreshComponentWithState) wrappedComponent).onLoadMoreFinished(enabled);
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // The wrappedComponent != this guard, repeated in every forward, keeps a self-reference
        // from recursing forever.
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    @Override
    public final boolean equals(Object obj) {
        // Components that expose the same view are treated as equal, so a wrapper equals the
        // component it wraps.
        return super.equals(obj) || (obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView());
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else {
            // With no component to forward to, the kernel is asked to paint the wrapped view's
            // layout backgroundColor behind this wrapper. The cast assumes SmartRefreshLayout's
            // kernel implementation.
            View thisView = wrappedView;
            if (thisView != null) {
                ViewGroup.LayoutParams lp = thisView.getLayoutParams();
                if (lp instanceof SmartRefreshLayout.LayoutParams) {
                    SmartRefreshLayout.LayoutParams srlLp = (SmartRefreshLayout.LayoutParams) lp;
                    ((SmartRefreshLayout.RefreshKernelImpl)kernel).requestDrawBackgroundFor(this, srlLp.backgroundColor);
                }
            }
        }
    }

    @Override
    public void onStateChanged(LayoutProvider refreshLayout, RefreshState oldState, RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // States are converted to the wrapped component's orientation: to vertical for a
            // footer inside a RefreshComponentWithState, and to horizontal for the reverse
            // pairing.
            if (this instanceof RefreshComponentWithState && wrappedComponent instanceof RefreshFooter) {
                if (oldState.horizontal) {
                    oldState = oldState.toVertical();
                }
                if (newState.horizontal) {
                    newState = newState.toVertical();
                }
            } else if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshComponentWithState) {
                if (oldState.vertical) {
                    oldState = oldState.toHorizontal();
                }
                if (newState.vertical) {
                    newState = newState.toHorizontal();
                }
            }

            RefreshStateListener component = (RefreshStateListener) wrappedComponent;
            if (component != null) {
                component.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }


    @Override
    public void onStartAnimator(LayoutProvider layout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public int onFinish(LayoutProvider layout, boolean success) {
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(layout, success);
        }
        // With nothing to forward to, onFinish returns 0.
        return 0;
    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onHorizontalDrag(percentX, offsetX, offsetMax);
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onEndAnimator(LayoutProvider layout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onEndAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Lookup order: cached value, then the wrapped component, then the layout params style,
        // then a scalable style when height is 0 or MATCH_PARENT, and finally DEFAULT. Every
        // result except the wrapped component's is cached in spinnerStyle.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }

        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.getSpinnerStyle();
        }

        View wrappedView = this.wrappedView;
        if (wrappedView != null) {
            ViewGroup.LayoutParams lp = wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.LayoutParams) {
                // A null style from the layout params is stored, but the later steps still decide.
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }

            if (lp != null) {
                if (lp.height == 0
                        || lp.height == LayoutParams.MATCH_PARENT) {
                    // Takes the first scalable entry in SpinnerStyle.ALL order.
                    for (SpinnerStyle style : SpinnerStyle.ALL) {/* 自动适配样式 */
                        if (style.scalable) {
                            spinnerStyle = style;
                            return style;
                        }
                    }
                }
            }
        }

        return spinnerStyle = SpinnerStyle.DEFAULT;//返回默认样式
    }
}
