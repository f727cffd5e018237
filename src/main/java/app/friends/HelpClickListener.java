/*
 * Opens the in-app web view on the help page when the help row of the mine page is tapped.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.login.WebViewActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class HelpClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public HelpClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), WebViewActivity.class);
        // The page address is passed to WebViewActivity under the "url" extra key.
        intent.putExtra("url", "https://app-site.example/help");
        fragment.startActivity(intent);
    }
}
