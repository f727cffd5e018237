/*
 * Shares a fixed invitation title together with the app's download page address through
 * RemindUtils.shareToWeChat when the download row of the mine page is tapped.
 */
package app.friends;

import android.view.View;

import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

public final class DownloadClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public DownloadClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGuardedClick(View v) {
        RemindUtils.shareToWeChat("加入示例应用成为好友", "https://app-site.example/download/",
                null, false, null);
    }
}
