/*
 * Guarded click handler that passes its popup to the static GraphicVerifyPopup.fetchKaptcha and
 * does nothing else.
 */
package app.popup.listeners;

import android.view.View;

import com.caltarel.remind.popup.GraphicVerifyPopup;

import app.view.helper.GuardedClickListener;

public final class GraphicVerifyConfirmClick extends GuardedClickListener {
    public final GraphicVerifyPopup popup;

    public GraphicVerifyConfirmClick(GraphicVerifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        GraphicVerifyPopup.fetchKaptcha(popup);
    }
}
