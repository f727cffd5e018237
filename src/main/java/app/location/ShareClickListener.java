/*
 * Handles two buttons on the location share screen, chosen by mode. Mode 0 turns the share into a
 * floating overlay window. If overlay permission is missing, it opens the system settings page
 * instead; otherwise it adds the view, makes it draggable, closes the activity and marks the
 * window as showing. Any other mode flips the voice switch stored for this location id and swaps
 * the button image to match.
 */
package app.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.common.RemindUtils;
import app.floating.FloatTouchListener;
import app.floating.FloatWindowManager;

import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.location.LocationShareActivity;

import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final LocationShareActivity activity;

    public ShareClickListener(LocationShareActivity locationShareActivity, int i) {
        this.mode = i;
        this.activity = locationShareActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(this.activity);
                FloatWindowManager floatWindow = FloatWindowManager.getInstance(MyApplication.instance);
                Integer num = this.activity.locationId;
                // The showing flag keeps a second overlay from being added while one is up; the
                // location id is recorded only when a new overlay is attempted.
                if (!floatWindow.showing) {
                    floatWindow.locationId = num;
                    floatWindow.floatView = LayoutInflater.from(floatWindow.context).inflate(2131493145, null);
                    // The window type passed depends on whether the device runs API 26 or later.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 8, -3);
                    layoutParams.gravity = 8388659;
                    layoutParams.x = 0;
                    layoutParams.y = 100;
                    // Without overlay permission the view is inflated but not added, the activity
                    // stays open and showing stays false, so the next tap tries again.
                    if (!Settings.canDrawOverlays(floatWindow.context)) {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + floatWindow.context.getPackageName()));
                        intent.addFlags(268435456);
                        floatWindow.context.startActivity(intent);
                    } else {
                        floatWindow.windowManager.addView(floatWindow.floatView, layoutParams);
                        floatWindow.floatView.setOnTouchListener(new FloatTouchListener(floatWindow, layoutParams));
                        // The activity is finished only after the overlay has been added, and
                        // showing is set after that.
                        this.activity.finish();
                        floatWindow.showing = true;
                    }
                }
                break;
            default:
                // The switch state is keyed by the location id as a string, and the stored value
                // becomes the inverse of the current one, so each tap toggles it.
                boolean switchOn = RemindUtils.isSwitchOn(String.valueOf(this.activity.locationId));
                RemindUtils.switchStates.put(String.valueOf(this.activity.locationId), !switchOn);
                this.activity.binding.voiceSwitchButton.setImageResource(!switchOn ? 2131624141 : 2131624140);
                break;
        }
    }
}
