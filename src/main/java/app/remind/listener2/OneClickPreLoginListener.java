/*
 * Records whether the one-click pre-login succeeded by setting MainActivity.oneKeyLoginSupported
 * to true or false. In both outcomes it then calls releasePreLoginResultListener on the activity's
 * verifyHelper.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.MainActivity;
import com.umeng.umverify.listener.UMPreLoginResultListener;

public final class OneClickPreLoginListener implements UMPreLoginResultListener {

    private final MainActivity activity;

    public OneClickPreLoginListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String s) {
        activity.oneKeyLoginSupported = true;
        activity.verifyHelper.releasePreLoginResultListener();
    }

    @Override
    public void onTokenFailed(String s, String s1) {
        activity.oneKeyLoginSupported = false;
        activity.verifyHelper.releasePreLoginResultListener();
    }
}
