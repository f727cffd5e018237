package avatar;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Runs 30 s after a selected avatar switched to its animated image: shows the plain avatar
 * again, and refresh clears the loaded flag so the next selection animates anew.
 */
public final class AvatarHideTask implements Runnable {
    public final MapAvatarView view;

    public AvatarHideTask(MapAvatarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.refresh();
    }
}
