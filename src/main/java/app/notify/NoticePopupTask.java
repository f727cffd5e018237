package app.notify;

import android.content.Intent;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.popup.NoticeMessagePopup;

import app.audio.AudioUtils;
import app.common.AppContext;
import app.util.AppUtils;

/**
 * Shows the notice popup over the current top activity and must run on that activity's UI thread.
 */
public final class NoticePopupTask implements Runnable {
    public final NoticeMessage message;
    public final Intent intent;

    @Override
    public final void run() {
        // The top activity is read twice in this method and must be non-null both times.
        AudioUtils.playQuietly(AppContext.getTopActivity());
        MyApplication app = MyApplication.instance;
        x5.c_2 options = new x5.c_2();
        options.f = 1;
        Boolean disabled = Boolean.FALSE;
        options.c = disabled;
        options.a = disabled;
        options.b = disabled;
        options.n = true;
        options.o = true;
        options.l = AppUtils.dp2px(64);
        options.q = true;
        BasePopupView popup = new NoticeMessagePopup(AppContext.getTopActivity(), this.message, this.intent);
        // The options are fully set before being attached to the popup.
        popup.a = options;
        popup.A();
    }

    /**
     * Keeps the message and intent for the popup.
     */
    public NoticePopupTask(NoticeMessage message, Intent intent) {
        this.message = message;
        this.intent = intent;
    }
}
