/*
 * Each click the guarded base allows posts EventData 74 through a newly created EventBusHelper,
 * and nothing else happens.
 */
package app.login;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

public final class ServiceLaunchClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View view) {
        new EventBusHelper().dispatch(new EventData(74));
    }
}
