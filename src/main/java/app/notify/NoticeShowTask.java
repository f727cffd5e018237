package app.notify;

import android.content.Intent;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.popup.NoticeMessagePopup;

import app.audio.AudioUtils;
import app.common.AppContext;
import app.util.AppUtils;

/**
 * Plays the alert sound and shows the in-app popup for one message. It must run on the UI thread
 * of the current top activity.
 */
public final class NoticeShowTask implements Runnable {
    public final NoticeMessage notice;
    public final Intent intent;

    @Override
    public void run() {
        AudioUtils.playQuietly(AppContext.getTopActivity());
        x5.c_2 popupInfo = new x5.c_2();
        popupInfo.f = 1;
        Boolean disabled = Boolean.FALSE;
        popupInfo.c = disabled;
        popupInfo.a = disabled;
        popupInfo.b = disabled;
        popupInfo.n = true;
        popupInfo.o = true;
        // 64 dp, converted to pixels for the current screen density.
        popupInfo.l = AppUtils.dpToPx(64);
        popupInfo.q = true;
        // The intent is handed to the popup together with the message.
        BasePopupView popupView = new NoticeMessagePopup(AppContext.getTopActivity(), notice, intent);
        popupView.a = popupInfo;
        popupView.A();
    }

    public NoticeShowTask(NoticeMessage notice, Intent intent) {
        this.notice = notice;
        this.intent = intent;
    }
}
