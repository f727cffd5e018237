package app.popup;

import com.lxj.xpopup.impl.LoadingPopupView;

import c6.f_2;
import x0.b_2;
import x0.c_2;
import x0.k_2;
import x0.m_2;

/**
 * Runnable that finishes the loading popup, animating the change unless y is set.
 */
public final class LoadingDismissTask implements Runnable {

    public final LoadingPopupView popupView;

    @Override
    public void run() {
        // y skips the transition for one run only, since it is reset to false below.
        if (!popupView.y) {
            m_2 transitionSet = new m_2();
            transitionSet.d(popupView.getAnimationDuration());
            transitionSet.b(new c_2());
            transitionSet.b(new b_2());
            k_2.a(popupView.t, transitionSet);
        }
        popupView.y = false;
        f_2.r(popupView.v, false);
        f_2.r(popupView.w, true);
        f_2.r(popupView.x, false);
    }

    public LoadingDismissTask(LoadingPopupView popupView) {
        this.popupView = popupView;
    }

}
