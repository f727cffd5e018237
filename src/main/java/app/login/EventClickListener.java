/*
 * On each guarded click, posts an EventData carrying code 74 through a fresh EventBusHelper;
 * nothing else happens here.
 */
package app.login;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import app.view.helper.GuardedClickListener;
import app.event.EventBusHelper;

public final class EventClickListener extends GuardedClickListener {
    @Override
    public final void onGuardedClick(View v) {
        new EventBusHelper().dispatch(new EventData(74));
    }
}
