package task;

import android.os.Handler;
import android.os.Looper;

import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Map avatar set-up run on the UI thread; type 1 gives the avatar its main-thread handler.
 */
public final class InitAvatarRunnable implements Runnable {
    public final MapAvatarView view;
    public final int type;

    public InitAvatarRunnable(MapAvatarView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        if (type == 1 && view.handler == null) {
            view.handler = new Handler(Looper.getMainLooper());
        }
    }
}
