/*
 * Shows the image path from the "pic" extra full screen in a zoomable PhotoView, loaded with
 * Glide, and gives the photo a click action.
 */
package com.caltarel.remind.activity.remind;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.photoview.PhotoView;
import com.caltarel.remind.R;

import app.remind.listener2.BaseActivity;
import app.friend2.ActionClickListener;
import app.common.AppContext;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;
import viewbinding.SeePhotoBinding;

public class SeePhotoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public SeePhotoBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_see_photo, null, false);
        int id = R.id.photo;
        PhotoView photo = (PhotoView) ViewFinder.findChildViewById(view, id);
        if (photo != null) {
            binding = new SeePhotoBinding((LinearLayout) view, photo, 2);
            setContentView(view);
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightStatusBar(getWindow(), true);
            ((PhotoView) binding.photo).setOnClickListener(new ActionClickListener(this, 13));
            String path = getIntent().getStringExtra("pic");
            // The Glide request is bound to whatever AppContext reports as the current activity,
            // not necessarily this one.
            Glide.with(AppContext.getCurrentActivity()).load(path).into((PhotoView) binding.photo);
            return;
        }
        // Reached only when the photo view is missing, and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
