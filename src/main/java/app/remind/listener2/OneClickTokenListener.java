/*
 * Watches one-click token results. When a success reports code 600024, it calls
 * accelerateLoginPage with 5000 and a new OneClickPreLoginListener, which later sets
 * oneKeyLoginSupported. A failure sets that flag to false directly.
 */
package app.remind.listener2;

import com.caltarel.remind.activity.MainActivity;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

public final class OneClickTokenListener implements UMTokenResultListener {

    private final MainActivity activity;

    public OneClickTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String s) {
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(s);
            if ("600024".equals(tokenRet.getCode())) {
                activity.verifyHelper.accelerateLoginPage(5000, new OneClickPreLoginListener(activity));
            }
        } catch (Exception e) {
            // Other codes and parse errors leave the flag unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenFailed(String s) {
        activity.oneKeyLoginSupported = false;
    }
}
