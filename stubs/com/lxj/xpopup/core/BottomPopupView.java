// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A popup whose content sits at the bottom of the window. With enableDrag it follows a downward
 * drag and closes when dragged past a third of its height; the callback's onDrag hears how far
 * open it is (1 shown, 0 closed).
 */
public class BottomPopupView extends BasePopupView {
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public BasePopupView show() {
        boolean wasShown = isShow();
        super.show();
        if (!wasShown && isShow()) {
            getPopupImplView().setTranslationY(0);
            reportDrag(0, 1f);
        }
        return this;
    }

    @Override
    public void dismiss() {
        if (isShow()) {
            // Reports the popup as closed and then goes at once, whereas XPopup slides the content
            // down before removing it.
            reportDrag(getPopupImplView().getHeight(), 0f);
        }
        super.dismiss();
    }

    private void reportDrag(float dy, float percent) {
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDrag(this, (int) dy, percent, false);
        }
    }

    private boolean startsDrag(MotionEvent event) {
        View impl = getPopupImplView();
        return popupInfo.enableDrag && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - downY > touchSlop && downY >= impl.getTop()
                && !canScrollUp(impl, event.getX(), downY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (startsDrag(event)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            dragging = startsDrag(event);
        }
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        View impl = getPopupImplView();
        float dy = Math.max(0, event.getY() - downY);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            impl.setTranslationY(dy);
            reportDrag(dy, 1f - Math.min(1f, dy / Math.max(1, impl.getHeight())));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (dy > impl.getHeight() / 3f) {
                dismiss();
            } else {
                impl.setTranslationY(0);
                reportDrag(0, 1f);
            }
        }
        return true;
    }

    /** Whether a view under the point (in this layer's coordinates) can still scroll up. */
    private static boolean canScrollUp(View view, float x, float y) {
        if (x < view.getLeft() || x >= view.getRight() || y < view.getTop() || y >= view.getBottom()) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i), x - view.getLeft() + view.getScrollX(),
                        y - view.getTop() + view.getScrollY())) {
                    return true;
                }
            }
        }
        return false;
    }
}
