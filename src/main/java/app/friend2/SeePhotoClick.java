/*
 * Guarded click that keeps a picture path fixed at construction and opens SeePhotoActivity with
 * it.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.remind.SeePhotoActivity;

public final class SeePhotoClick extends GuardedClickListener {

    public final String picPath;

    public SeePhotoClick(String picPath) {
        super();
        this.picPath = picPath;
    }

    @Override
    public final void onGuardedClick(View it) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), SeePhotoActivity.class);
        // The path is passed under the "pic" extra, which SeePhotoActivity must read with the same
        // key.
        intent.putExtra("pic", picPath);
        // Started from AppContext.getCurrentActivity(), not the clicked view's context.
        AppContext.getCurrentActivity().startActivity(intent);
    }
}
