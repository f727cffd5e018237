// Stand-in for KProgressHUD (io.github.rupinderjeet.kprogresshud; the library is not served by any registry).
package io.github.rupinderjeet.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small modal dialog with a spinning progress indicator and an optional label. */
public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private String labelText;
    private Dialog dialog;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    /**
     * Each showing gets a dialog of its own: a dismissed dialog's window is not added to the
     * window manager a second time.
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xB0000000);
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setText(labelText);
        label.setVisibility(labelText == null ? View.GONE : View.VISIBLE);
        box.addView(new ProgressBar(context));
        box.addView(label);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** Only the spinning style is drawn. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    /** Shown from the next showing on. */
    public KProgressHUD setLabel(String text) {
        labelText = text;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog = createDialog();
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
