/*
 * Reports a popup's show and dismiss as the start and end of one analytics page, and relays each
 * drag step over the event bus.
 */
package app.friends;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.EventData;
import com.umeng.analytics.MobclickAgent;

import com.lxj.xpopup.interfaces.SimpleCallback;
import app.event.EventBusHelper;

public final class PopupAnalyticsListener extends SimpleCallback {

    @Override
    public final void onDrag(BasePopupView basePopupView, int value, float f, boolean upOrLeft) {
        // Each drag step dispatches event code 21 carrying only the float argument; the other drag
        // arguments are dropped.
        new EventBusHelper().dispatch(new EventData(21, Float.valueOf(f)));
    }

    @Override
    public final void onDismiss(BasePopupView basePopupView) {
        MobclickAgent.onPageEnd("朋友地图设置");
    }

    @Override
    public final void onShow(BasePopupView basePopupView) {
        MobclickAgent.onPageStart("朋友地图设置");
    }
}
