package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.login.WebViewActivity;
import com.caltarel.remind.activity.mine.AboutActivity;
import com.caltarel.remind.R;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

/**
 * Opens the user agreement in WebViewActivity. It uses the same "url" and "name" keys as the
 * privacy link.
 */
public final class UserAgreementClickListener extends GuardedClickListener {
    public final AboutActivity activity;

    public UserAgreementClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), WebViewActivity.class);
        intent.putExtra("url", "https://site.example/userAgreement.html");
        intent.putExtra("name", this.activity.getString(R.string.app_name) + "用户协议");
        this.activity.startActivity(intent);
    }
}
