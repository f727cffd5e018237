/*
 * Bottom popup for reminder details. onCreate checks that 30 required child views exist in the
 * layout, throws with the resource name of the first one missing, and only then registers the
 * popup as an event-bus subscriber. onDestroy removes that registration. The popup consumes the
 * back key and caps its height at 89 percent of the screen height.
 */
package com.caltarel.remind.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.date.CalendarView;
import com.caltarel.remind.R;

import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.screen.ScreenUtil;
import app.view.finder.ViewFinder;

public class RemindDetailPopup extends BottomPopupView implements EventSubscriber {

    public RealmRemindModel getTimeRemindModel() {
        new RealmRemindModel();
        throw null;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493250;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // id always holds the id of the lookup in progress. After a break it names the missing
        // view, which becomes the exception message.
        int id;
        // 校验布局中必需的视图，缺失时抛出异常
        missingId: {
            id = 2131296404;
            // Only presence is checked: each found view is discarded, not stored. Each lookup
            // result is cast, so a view of the wrong class throws ClassCastException rather than
            // the missing-view exception.
            if ((RoundLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296454;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296530;
            if ((CalendarView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296785;
            if ((ImageView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296856;
            if ((RoundLinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296872;
            if ((RelativeLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296883;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296911;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296922;
            if ((RoundLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131296994;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297003;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297009;
            if ((RoundLinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297012;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297016;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297060;
            if ((LinearLayout) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297323;
            if ((ImageView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297324;
            if ((ImageView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = R.id.title;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297571;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297575;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297595;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297615;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297617;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297620;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297626;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297628;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297629;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297639;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297687;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            id = 2131297692;
            if ((TextView) ViewFinder.findChildViewById(popupImplView, id) == null) break missingId;
            // The root of the inflated layout must be a RoundLayout, or this cast throws
            // ClassCastException before the popup subscribes.
            RoundLayout rootLayout = (RoundLayout) popupImplView;
            // Registration comes last, so a popup whose layout check throws never becomes a
            // subscriber and has nothing to remove later.
            new EventBusHelper().addListener(this);
            return;
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true reports the back key as handled by the popup itself, so the base class's
        // default back handling does not run.
        return true;
    }

    @Override
    public int getMaxHeight() {
        // On a 2400 px tall screen this gives (int)(2400 × 0.89) = 2136 px. The int cast truncates
        // any fractional pixel.
        return (int) (ScreenUtil.getScreenHeight(getContext()) * 0.89f);
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onEvent(EventData event) {
        // Called for each event the bus delivers between registration in onCreate and removal in
        // onDestroy. The id read here is not stored.
        event.getEventId();
    }

    /**
     * Undoes the registration made in onCreate().
     */
    @Override
    public final void onDestroy() {
        // super.onDestroy() runs before removeListener, so the popup stays subscribed while the
        // base teardown runs.
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    protected RemindDetailPopup() {
        super(null);
    }
}
