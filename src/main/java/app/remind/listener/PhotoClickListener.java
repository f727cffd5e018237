/*
 * Each listener carries one picture URL; a click opens SeePhotoActivity with that URL under the
 * pic extra and leaves the detail screen open beneath it.
 */
package app.remind.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.activity.remind.SeePhotoActivity;

/**
 * Shows one of the reminder's pictures full screen.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;
    /**
     * Fixed per listener, so each picture on the screen gets its own instance.
     */
    public final String url;

    public PhotoClickListener(RemindDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SeePhotoActivity.class);
        intent.putExtra("pic", url);
        activity.startActivity(intent);
    }
}
