/*
 * A shared, stateless click handler whose only action is RemindUtils.checkLatestVersion(false).
 * INSTANCE lets views reuse one object.
 */
package app.settings;

import android.view.View;

import app.common.RemindUtils;

public final class LogoutClickListener implements View.OnClickListener {
    public static final LogoutClickListener INSTANCE = new LogoutClickListener();

    @Override
    public final void onClick(View view) {
        RemindUtils.checkLatestVersion(false);
    }
}
