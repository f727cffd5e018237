/*
 * Lets any View serve as a SmartRefreshLayout header or footer by wrapping it in a RelativeLayout.
 * When the wrapped view is itself a RefreshComponent, lifecycle, motion, colour and finish
 * callbacks are forwarded to it; otherwise they do nothing and defaults apply. Each forward first
 * checks that the wrapped component is not this object, which would otherwise call itself without
 * end. When wrapper and wrapped component sit on opposite sides, such as a footer holding a
 * header, Scale views are flipped vertically and refresh states are converted. The spinner style
 * is resolved lazily and cached.
 */
package app.refresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class WrappingRefreshComponent extends RelativeLayout implements RefreshComponent {
    /**
     * The view handed to the layout. It is null only after the XML constructor, and then getView
     * returns this.
     */
    public View wrappedView;
    /**
     * The same object as wrappedView when that view implements RefreshComponent, else null; every
     * forwarding method tests it first.
     */
    public RefreshComponent wrappedComponent;
    /**
     * Cached result of getSpinnerStyle; once it is non-null, it is returned without reading layout
     * params again.
     */
    public SpinnerStyle spinnerStyle;


    public WrappingRefreshComponent(View wrapped) {
        super(wrapped.getContext(), null, 0);
        RefreshComponent component = null;
        if (wrapped instanceof RefreshComponent) {
            component = (RefreshComponent) wrapped;
        }
        this.wrappedView = wrapped;
        this.wrappedComponent = component;

        // When a footer wraps a header, or a header wraps a footer, a wrapped component using the
        // Scale style is flipped with scaleY -1.
        if (this instanceof RefreshFooter && component instanceof RefreshHeader && component.getSpinnerStyle() == SpinnerStyle.Scale) {
            component.getView().setScaleY(-1);
        } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter && wrappedComponent.getSpinnerStyle() == SpinnerStyle.Scale) {
            component.getView().setScaleY(-1);
        }
    }


    /**
     * Leaves wrappedView and wrappedComponent null, so callbacks are ignored and getSpinnerStyle
     * falls back to Translate unless a style is already cached.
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
        // Returns false unless the wrapped component is a RefreshFooter; otherwise
        // returns its onLoadMoreFinished result.
        return wrappedComponent instanceof RefreshFooter && ((RefreshFooter) wrappedComponent).setNoMoreData(enabled);
    }

    /**
     * Returns false when nothing is wrapped or when the wrapper wraps itself.
     */
    @Override
    public final boolean isSupportHorizontalDrag() {
        return wrappedComponent != null && wrappedComponent != this && wrappedComponent.isSupportHorizontalDrag();
    }

    /**
     * A wrapper also equals any other RefreshComponent whose getView returns the same view, so two
     * wrappers around one view compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj) || (obj instanceof RefreshComponent && getView() == ((RefreshComponent) obj).getView());
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else {
            // With no component to forward to, a wrapped view with SmartRefreshLayout layout
            // params asks the kernel to paint the backgroundColor set there behind this component.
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

    /**
     * Without a wrapped component, state changes are dropped.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            // States are converted to the wrapped component's side: footer states to header states
            // for a header inside a footer, and header states to footer states for the reverse
            // pairing.
            if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader) {
                if (oldState.isFooter) {
                    oldState = oldState.toHeader();
                }
                if (newState.isFooter) {
                    newState = newState.toHeader();
                }
            } else if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter) {
                if (oldState.isHeader) {
                    oldState = oldState.toFooter();
                }
                if (newState.isHeader) {
                    newState = newState.toFooter();
                }
            }

            OnStateChangedListener component = wrappedComponent;
            if (component != null) {
                component.onStateChanged(refreshLayout, oldState, newState);
            }
        }
    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    /**
     * Returns the wrapped component's value unchanged, or 0 when nothing is wrapped.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (wrappedComponent != null && wrappedComponent != this) {
            return wrappedComponent.onFinish(layout, success);
        }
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
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.onReleased(layout, height, maxDragHeight);
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (wrappedComponent != null && wrappedComponent != this) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    /**
     * Resolution order is: the cached value; then the wrapped component's style, which is not
     * cached; then the style in the wrapped view's SmartRefreshLayout params; then a scale-capable
     * style for a view whose height is 0 or MATCH_PARENT; and finally Translate. Each of the last
     * three results is stored in spinnerStyle.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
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
                spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
                if (spinnerStyle != null) {
                    return spinnerStyle;
                }
            }

            // Example: a plain wrapped view with height MATCH_PARENT and no style in its params
            // gets the first style in SpinnerStyle.values whose scale flag is set. A view with a
            // fixed pixel height falls through to Translate.
            if (lp != null) {
                if (lp.height == 0
                        || lp.height == LayoutParams.MATCH_PARENT) {
                    for (SpinnerStyle style : SpinnerStyle.values) {/* 自动适配样式 */
                        if (style.scale) {
                            spinnerStyle = style;
                            return style;
                        }
                    }
                }
            }
        }

        return spinnerStyle = SpinnerStyle.Translate;//返回默认样式
    }
}
