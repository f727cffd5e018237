package app.toast;

/**
 * How the next toasts look and where they stay: background drawable, text appearance, text
 * colour and size, icon, duration and position. A field at 0 or null keeps the view's own value.
 */
public class ToastStyle {
    public int backgroundRes;
    public int styleRes;
    public int textStyleRes;
    public Integer textColor;
    public Float textSize;
    public int iconRes;
    public long duration = ToastManager.shortDuration;
    public ToastPosition position;

    public void resetBackground() {
        backgroundRes = 0;
    }

    public void resetTextColor() {
        textColor = null;
    }

    public void resetTextSize() {
        textSize = null;
    }

    public void resetIcon() {
        iconRes = 0;
    }

    public void resetPosition() {
        position = null;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setStyleRes(int styleRes) {
        this.styleRes = styleRes;
    }

    public void setTextStyleRes(int textStyleRes) {
        this.textStyleRes = textStyleRes;
    }

    public long getDuration() {
        return duration;
    }

    public ToastPosition getPosition() {
        return position;
    }
}
