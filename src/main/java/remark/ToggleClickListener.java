package remark;

import android.view.View;

import app.event.EventBusHelper;

import com.caltarel.remind.activity.remind.RemindRemarkActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.remind.RemindAnnex;

/**
 * The save button: hands the remark and pictures back (event 43 to the reminder form, event 95 to
 * the friend detail) and closes.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final RemindRemarkActivity activity;

    public ToggleClickListener(RemindRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemindAnnex annex = new RemindAnnex(activity.binding.remarkInput.getText().toString(), activity.pictures);
        new EventBusHelper().dispatch(new EventData(activity.isAttachment ? 43 : 95, annex));
        activity.finish();
    }
}
