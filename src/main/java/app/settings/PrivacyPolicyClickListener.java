/*
 * On a click on the about screen, opens the privacy policy page in the in-app web view.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.login.WebViewActivity;
import com.caltarel.remind.activity.mine.AboutActivity;
import com.caltarel.remind.R;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class PrivacyPolicyClickListener extends GuardedClickListener {
    public final AboutActivity activity;

    public PrivacyPolicyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), WebViewActivity.class);
        // The web view receives the page address under "url" and its title under "name".
        intent.putExtra("url", "https://site.example/privacyPolicy.html");
        // The title joins the app_name string with the suffix meaning "privacy agreement".
        intent.putExtra("name", this.activity.getString(R.string.app_name) + "隐私协议");
        this.activity.startActivity(intent);
    }
}
