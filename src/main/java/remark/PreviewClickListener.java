/*
 * Click listener bound to one fixed file path, which it sends to SeePhotoActivity as the "pic"
 * extra.
 */
package remark;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;

import com.caltarel.remind.activity.remind.SeePhotoActivity;

/**
 * Opens the picture at path full screen.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final String path;

    public PreviewClickListener(String path) {
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        // The intent is built and started from AppContext's current activity, not from the clicked
        // view's context.
        Intent intent = new Intent(AppContext.getCurrentActivity(), SeePhotoActivity.class);
        intent.putExtra("pic", path);
        AppContext.getCurrentActivity().startActivity(intent);
    }
}
