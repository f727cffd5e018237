/*
 * Wraps a single spinner HUD. showLoading creates the KProgressHUD on first use with the
 * indeterminate spin style and shows it unless it is already visible. hideLoading dismisses it but
 * keeps the instance for the next show.
 */
package remind.ui;

import android.content.Context;
import android.text.TextUtils;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

public final class LoadingDialog {
    public KProgressHUD hud;
    public Context context;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public final void hideLoading() {
        KProgressHUD kProgressHUD = this.hud;
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }

    public final void showLoading() {
        boolean showing;
        if (this.hud == null) {
            Context context = this.context;
            KProgressHUD newHud = new KProgressHUD(context);
            newHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            this.hud = newHud;
        }
        if (!TextUtils.isEmpty("")) {
            this.hud.setLabel("      ");
        }
        // Exceptions raised while showing are printed rather than thrown, so callers never see
        // them.
        try {
            KProgressHUD kProgressHUD = this.hud;
            showing = kProgressHUD.isShowing();
            if (!showing) {
                kProgressHUD.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
