package home;

import android.view.View;

import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.EventData;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

import app.event.EventBusHelper;

/**
 * WeChat entry on the one-key login page: a tap starts the WeChat login (event 61).
 */
public final class AuthWeChatClickListener extends UMAbstractPnsViewDelegate {

    public final MainActivity activity;

    public AuthWeChatClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewCreated(View view) {
        view.setOnClickListener(v -> new EventBusHelper().dispatch(new EventData(61)));
    }
}
