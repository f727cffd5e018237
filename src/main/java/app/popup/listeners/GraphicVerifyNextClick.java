/*
 * Guarded click handler that submits the graphic verification only when fifthView is selected,
 * which the input watcher sets while the code field holds text.
 */
package app.popup.listeners;

import android.view.View;

import com.lihang.ShadowLayout;
import com.caltarel.remind.popup.GraphicVerifyPopup;

import app.view.helper.GuardedClickListener;

public final class GraphicVerifyNextClick extends GuardedClickListener {

    public final GraphicVerifyPopup popup;

    public GraphicVerifyNextClick(GraphicVerifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        if (((ShadowLayout) popup.binding.fifthView).isSelected()) {
            GraphicVerifyPopup.submitVerification(popup);
        }
    }
}
