/*
 * Skip button on the guide screen. It stores false under the guide page preference key and opens
 * MainActivity, then finishes GuideActivity so that Back does not return to the guide.
 */
package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import app.common.RemindUtils;
import app.util.PrefUtils;
import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.activity.MainActivity;

/**
 * 跳过引导按钮-不再显示
 */
public final class GuideSkipClickListener implements View.OnClickListener {

    private final GuideActivity activity;

    public GuideSkipClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrefUtils.putBoolean(activity, RemindUtils.guidePageKey, false);
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
