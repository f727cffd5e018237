package home;

import android.view.View;

import com.caltarel.remind.activity.MainActivity;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

import app.common.AppContext;

/**
 * Title bar of the one-key login page: a tap closes the page, and, when the page was opened from
 * another screen, finishes that screen as well.
 */
public final class AuthPageClickListener extends UMAbstractPnsViewDelegate {

    public final MainActivity activity;
    public final boolean finish;

    public AuthPageClickListener(MainActivity activity, boolean finish) {
        this.activity = activity;
        this.finish = finish;
    }

    @Override
    public final void onViewCreated(View view) {
        view.setOnClickListener(v -> {
            MainActivity.quitVerifyPage(activity);
            if (finish) {
                AppContext.getCurrentActivity().finish();
            }
        });
    }
}
