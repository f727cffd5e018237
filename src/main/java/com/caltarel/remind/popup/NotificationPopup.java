/*
 * Builds a centred popup in code, with no layout file: a title, a message and a button, all inside
 * a white card with rounded corners. The button's click hands the activity to openSettings, which
 * picks the right system settings page for the Android version and opens it. openSettings is
 * static, so other screens can open the same page without building the popup.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks the user to turn notifications on; its button opens the app's notification settings.
 */
public class NotificationPopup extends CenterPopupView {

    public NotificationPopup(Activity activity) {
        super(activity);
        // Sizes below are in dp, multiplied by density to get pixels. For example, at density 3
        // the padding of 20 becomes 60 px and the card width of 280 becomes 840 px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (20 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        content.setBackground(background);
        TextView title = new TextView(activity);
        title.setText("开启通知");
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#333333"));
        content.addView(title);
        TextView message = new TextView(activity);
        message.setText("开启通知后才能按时收到提醒");
        // Half the padding above the message and the full padding below it, which puts more space
        // before the button than after the title.
        message.setPadding(0, padding / 2, 0, padding);
        content.addView(message);
        TextView button = new TextView(activity);
        button.setText("去开启");
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.parseColor("#7E96E9"));
        buttonBackground.setCornerRadius(20 * density);
        button.setBackground(buttonBackground);
        button.setOnClickListener(v -> openSettings(activity));
        content.addView(button);
        // The card has a fixed width of 280 dp, and its height wraps the three views.
        addView(content, new LayoutParams((int) (280 * density), LayoutParams.WRAP_CONTENT));
    }

    public static void openSettings(Activity activity) {
        Intent intent;
        // From API 26 (O) there is a settings page just for this app's notifications, found
        // through the package name extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // Older versions have no such page, so the app details screen opens instead, addressed
            // by a "package:" URI.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Started from the activity itself, so the intent needs no new-task flag.
        activity.startActivity(intent);
    }
}
