/*
 * Shows one picture from the view's avatarLists, picked by avatarIndex, through Glide with a
 * circle crop into the binding's avatar image; an empty list leaves the image unchanged.
 */
package avatar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.caltarel.remind.view.map.MapAvatarView;

/**
 * Shows the cluster avatar's current head picture (avatarIndex) in its round frame.
 */
public final class UpdateAvatarRunnable implements Runnable {
    public final MapAvatarView view;

    public UpdateAvatarRunnable(MapAvatarView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Returning here also keeps the modulo below from dividing by zero.
        if (view.avatarLists.isEmpty()) {
            return;
        }
        // The index wraps around the list size: with 3 pictures, avatarIndex 4 loads picture 1.
        Glide.with(view.activity)
                .load(view.avatarLists.get(view.avatarIndex % view.avatarLists.size()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view.binding.avatarView);
    }
}
