package app.popup;

import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Runnable that finishes the loading popup: its title is hidden and only the progress shows.
 */
public final class LoadingDismissTask implements Runnable {

    public final LoadingPopupView popupView;

    @Override
    public void run() {
        // The library's own update: no title, only the progress indicator.
        popupView.setTitle(null);
    }

    public LoadingDismissTask(LoadingPopupView popupView) {
        this.popupView = popupView;
    }

}
