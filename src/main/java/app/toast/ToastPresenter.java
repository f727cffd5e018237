package app.toast;

import android.widget.TextView;
import android.view.View;

/**
 * Shows toast messages in its view (the platform's plain toast when it has none), dressed in the
 * last style applied.
 */
public class ToastPresenter {
    public View view;
    public ToastStyle style;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void applyStyle(ToastStyle style) {
        this.style = style;
        if (view == null) {
            return;
        }
        if (style.backgroundRes != 0) {
            view.setBackgroundResource(style.backgroundRes);
        }
        TextView textView = ToastViews.findTextView(view);
        if (textView != null) {
            if (style.textStyleRes != 0) {
                textView.setTextAppearance(style.textStyleRes);
            }
            if (style.styleRes != 0) {
                textView.setTextAppearance(style.styleRes);
            }
            if (style.textColor != null) {
                textView.setTextColor(style.textColor);
            }
            if (style.textSize != null) {
                textView.setTextSize(style.textSize);
            }
            if (style.iconRes != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(style.iconRes, 0, 0, 0);
            }
        }
    }

    /**
     * A duration over 2500 ms shows a long toast; with no position the toast sits at the bottom.
     */
    public void show(String message) {
        long duration = style != null ? style.getDuration() : ToastManager.shortDuration;
        ToastPosition position = style != null ? style.getPosition() : null;
        ToastManager.showToast(message, duration > 2500L ? 1 : 0, view, position != null ? position : ToastPosition.BOTTOM, 8);
    }
}
