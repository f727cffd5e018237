/*
 * Thin wrapper around Glide that loads image URIs into views and clears Glide's memory cache.
 */
package com.caltarel.remind.http;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltarel.remind.MyApplication;

import java.io.Serializable;

public class GlideLoader implements Serializable {


    /**
     * Same body as loadImage. Glide ties the request to the view's context.
     */
    public void loadPreImage(ImageView imageView, String uri) {
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    public void loadImage(ImageView imageView, String uri) {
        Glide.with(imageView.getContext())
                .load(uri)
                .into(imageView);
    }

    /**
     * Depends on MyApplication.instance being set. Only the in-memory cache is cleared, not the
     * disk cache.
     */
    public void clearMemoryCache() {
        Glide.get(MyApplication.instance).clearMemory();
    }
}
