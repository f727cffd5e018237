/*
 * Click handler that takes the activity now in front from AppContext and starts WebViewActivity on
 * it, passing a fixed page address as "url" and a page title as "name".
 */
package settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.login.WebViewActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

/**
 * Opens the privacy policy page in WebViewActivity.
 */
public final class ResetRowClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View view) {
        Activity activity = AppContext.getCurrentActivity();
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", "https://site.example/privacyPolicy.html");
        // The title is the app name from resources followed by a fixed Chinese suffix for the
        // privacy agreement.
        intent.putExtra("name", activity.getString(R.string.app_name) + "隐私协议");
        activity.startActivity(intent);
    }
}
